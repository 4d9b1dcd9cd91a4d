/*
 * A condition that renders SQL with "?" placeholders and returns the values those placeholders
 * bind.
 */
package com.caltano.sqlbuilder;

import java.util.Collection;

public interface Expression {
	public String toSql(Query query);
	public Collection<Object> getParameters();
	public boolean hasConditionOn(String property);
}
