package com.caltano.sqlbuilder.el;

import com.caltano.sqlbuilder.Query;
import com.caltano.sqlbuilder.el.Operators.Operator;

import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Transformer;
import org.apache.commons.lang.StringUtils;

/**
 * Same placeholder layout as InExpression, one "?" per value, with the NOT_IN operator. No values
 * give "1 = 1", as an empty NOT IN list excludes no row.
 */
public class NotInExpression extends ComparisonExpression {
	public NotInExpression(String property, Collection<?> values) {
		super(property, Operator.NOT_IN, values);		
	}
	
	@Override
	public String toSql(Query query) {
		if (getParameters().isEmpty()) {
			return "1 = 1";
		}
		return new StringBuilder()	
		.append(query.getAlias(property))
		.append(" ")
		.append(operator.toString())
		.append(" (")
		.append(StringUtils.join(CollectionUtils.collect(getParameters(), new Transformer() {
			// Values are bound, never printed.
			public Object transform(Object item) {
				return "?";
			}
			
		}), ","))
		.append(")")
		.toString();				
	}
}
