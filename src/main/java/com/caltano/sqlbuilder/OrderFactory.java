/*
 * Builds ascending or descending order terms for a property; each renders as the property's alias
 * followed by ASC or DESC.
 */
package com.caltano.sqlbuilder;

import com.caltano.sqlbuilder.impl.BaseOrderClauseImpl;

public class OrderFactory {
	public static final OrderClause asc(String property) {
		return new BaseOrderClauseImpl(property, OrderClause.ASC);
	}
	
	public static final OrderClause desc(String property) {
		return new BaseOrderClauseImpl(property, OrderClause.DESC);
	}
}
