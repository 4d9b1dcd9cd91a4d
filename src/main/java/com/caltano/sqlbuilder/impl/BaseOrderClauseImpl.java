/*
 * Renders one ORDER BY term as the query's alias for the property, a space and the direction, e.g.
 * "name DESC".
 */
package com.caltano.sqlbuilder.impl;

import com.caltano.sqlbuilder.OrderClause;
import com.caltano.sqlbuilder.Query;

public class BaseOrderClauseImpl implements OrderClause {
	private String property;
	private String direction;
	
	public BaseOrderClauseImpl(String property, String direction) {
		this.property = property;
		this.direction = direction;
	}

	/**
	 * The direction is appended as given; OrderFactory only passes ASC or DESC.
	 */
	public String toSql(Query query) {
		return new StringBuilder()
			.append(query.getAlias(property))
			.append(" ")
			.append(direction)
			.toString();
	}
}
