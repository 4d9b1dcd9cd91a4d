package com.caltano.sqlbuilder.el;

import com.caltano.sqlbuilder.Expression;
import com.caltano.sqlbuilder.Query;
import com.caltano.sqlbuilder.el.Operators.Operator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Renders one "?" placeholder. The value is never put into the SQL text.
 */
public class ComparisonExpression implements Expression {		
	protected String property;
	protected Operator operator;
	protected Collection<Object> parameters;
	
	public ComparisonExpression(String property, Operator operator, Object value) {
		this.property = property;
		this.operator = operator;		
		parameters = new ArrayList<Object>(); 
		// An IN or NOT IN collection is spread into separate parameters, one per "?", keeping its
		// iteration order. Any other value is bound as it is, to the single "?".
		if (value instanceof Collection && (operator == Operator.IN || operator == Operator.NOT_IN)) {
			parameters.addAll((Collection)value);
		} else {			
			parameters.add(value);
		}
	}
	
	public Collection<Object> getParameters() {
		return parameters;
	}

	public String toSql(Query query) {
		return new StringBuilder()	
			.append(query.getAlias(property))
			.append(" ")
			.append(operator.toString())
			.append(" ?")
			.toString();						
	}

	public boolean hasConditionOn(String property) {
		// Exact, case-sensitive match. A null property never matches.
		if (this.property	!= null && this.property.equals(property)) {
			return true;
		}
		return false;
	}
}
