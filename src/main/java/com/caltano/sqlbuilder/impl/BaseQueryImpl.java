package com.caltano.sqlbuilder.impl;

import com.caltano.sqlbuilder.Expression;
import com.caltano.sqlbuilder.OrderClause;
import com.caltano.sqlbuilder.Query;
import com.caltano.sqlbuilder.el.LogicalExpression;
import com.caltano.sqlbuilder.el.Operators.Operator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Adds a WHERE of its expressions joined with AND, an ORDER BY and paging to the statement it is
 * given, e.g. "SELECT p.id FROM people p". Paging numbers are bound as parameters too.
 */
public class BaseQueryImpl implements Query {
	private String statement;
	private List<Expression> expressions = new ArrayList<Expression>();
	// Keeps the expressions list itself, so it follows every change to it.
	private LogicalExpression where = new LogicalExpression(Operator.AND, expressions);
	private List<OrderClause> orderClauses = new ArrayList<OrderClause>();
	private Map<String, String> aliases = new HashMap<String, String>();
	private Integer maxResults;
	private Integer firstResult;

	public BaseQueryImpl(String statement) {
		this.statement = statement;
	}

	public String toSql() {
		StringBuilder sql = new StringBuilder(statement);
		String whereSql = where.toSql(this);
		if (StringUtils.isNotEmpty(whereSql)) {
			sql.append(" WHERE ").append(whereSql);
		}
		if (!orderClauses.isEmpty()) {
			ArrayList<String> orderSql = new ArrayList<String>();
			for (OrderClause order : orderClauses) {
				orderSql.add(order.toSql(this));
			}
			sql.append(" ORDER BY ").append(StringUtils.join(orderSql, ", "));
		}
		if (maxResults != null) {
			sql.append(" LIMIT ?");
		}
		if (firstResult != null) {
			sql.append(" OFFSET ?");
		}
		return sql.toString();
	}

	public List<Object> getParameters() {
		List<Object> parameters = new ArrayList<Object>(where.getParameters());
		if (maxResults != null) {
			parameters.add(maxResults);
		}
		if (firstResult != null) {
			parameters.add(firstResult);
		}
		return parameters;
	}

	public List<Expression> getExpression() {
		return expressions;
	}

	public Query addExpression(Expression expr) {
		expressions.add(expr);
		return this;
	}

	public Query addOrderClause(OrderClause order) {
		orderClauses.add(order);
		return this;
	}

	public Query addAlias(String property, String alias) {
		aliases.put(property, alias);
		return this;
	}

	public Query setMaxResults(Integer maxResults) {
		this.maxResults = maxResults;
		return this;
	}

	public Query setFirstResult(Integer firstResult) {
		this.firstResult = firstResult;
		return this;
	}

	public String getAlias(String property) {
		return StringUtils.defaultString(aliases.get(property), property);
	}

	public boolean hasConditionOn(String property) {
		return where.hasConditionOn(property);
	}

	/**
	 * Drops the expressions, order clauses and paging; the statement and aliases stay.
	 */
	public Query clear() {
		expressions.clear();
		orderClauses.clear();
		maxResults = null;
		firstResult = null;
		return this;
	}
}
