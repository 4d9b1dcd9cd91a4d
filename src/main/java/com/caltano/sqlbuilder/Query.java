/*
 * Contract for a builder that gathers conditions, order terms, property aliases and paging limits,
 * then renders them as SQL with bound parameters. Expressions and order terms call getAlias to
 * name their columns.
 */
package com.caltano.sqlbuilder;

import java.util.List;

public interface Query {
	public String toSql();	
	public List<Object> getParameters();	
	public List<Expression> getExpression();
	public Query addExpression(Expression expr);
	public Query addOrderClause(OrderClause order);
	public Query addAlias(String property, String alias);
	public Query setMaxResults(Integer maxResults);
	public Query setFirstResult(Integer firstResult);
	public String getAlias(String property);
	public boolean hasConditionOn(String property);	
	public Query clear();
}
