package com.caltano.sqlbuilder.el;

import com.caltano.sqlbuilder.Query;
import com.caltano.sqlbuilder.el.Operators.Operator;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Transformer;
import org.apache.commons.lang.StringUtils;

/**
 * Writes one placeholder per value, so three values give "(?,?,?)" and parameters line up one to
 * one. No values give "1 = 0", as an empty IN list matches no row and "()" is not valid SQL.
 */
public class InExpression extends ComparisonExpression {
	public InExpression(String property, Collection<?> values) {
		super(property, Operator.IN, values);		
	}
	
	@Override
	public String toSql(Query query) {
		if (getParameters().isEmpty()) {
			return "1 = 0";
		}
		return new StringBuilder()	
		.append(query.getAlias(property))
		.append(" ")
		.append(operator.toString())
		.append(" (")
		.append(StringUtils.join(CollectionUtils.collect(getParameters(), new Transformer() {
			// Each value is bound, never printed, so every element becomes "?".
			public Object transform(Object item) {
				return "?";
			}
			
		}), ","))
		.append(")")
		.toString();				
	}
}
