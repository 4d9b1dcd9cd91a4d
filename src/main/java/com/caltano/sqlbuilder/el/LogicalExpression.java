/*
 * Joins child conditions with AND or OR. toSql renders each child against the query, drops empty
 * results and joins the rest with the operator. getParameters concatenates child parameters in the
 * same child order, so placeholders and values line up. hasConditionOn is true when any child, at
 * any depth, tests the property.
 */
package com.caltano.sqlbuilder.el;

import com.caltano.sqlbuilder.Expression;
import com.caltano.sqlbuilder.Query;
import com.caltano.sqlbuilder.el.Operators.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class LogicalExpression implements Expression {
	private List<Expression> expressions;
	private Operator operator;
	
	public LogicalExpression(Operator operator) {
		this.operator = operator;
		expressions = new ArrayList<Expression>();
	}
	
	public LogicalExpression(Operator operator, Expression expression1, Expression expression2) {
		this.operator = operator;
		expressions = new ArrayList<Expression>();
		expressions.add(expression1);
		expressions.add(expression2);
	}
	
	/**
	 * The caller's list is used directly, so later additions to it show up here.
	 */
	public LogicalExpression(Operator operator,  List<Expression> expressions) {
		this.operator = operator;		
		this.expressions = expressions;
	}
	
	public void addExpression(Expression expression) {
		this.expressions.add(expression);
	}

	public Collection<Object> getParameters() {
		ArrayList<Object> parameters = new ArrayList<Object>();
		for (Expression e : expressions) {			
			parameters.addAll(e.getParameters());
		}
		return parameters;
	}

	/**
	 * With no children, or only children that render empty, the result is "", which a parent
	 * skips. Example: "a = ?" and "b = ?" under OR give "(a = ? OR b = ?)".
	 */
	public String toSql(Query query) {
		StringBuilder sql = new StringBuilder();
		ArrayList<String> expressionsSql = new ArrayList<String>();
		for (Expression e : expressions) {
			// A child that renders empty, such as an unfilled and(), is left out.
			String expressionSql = e.toSql(query);
			if (StringUtils.isNotEmpty(expressionSql)) {
				expressionsSql.add(expressionSql);
			}
		}
		// Brackets are added only around two or more rendered children, which keeps precedence when
		// nested, e.g. "(a = ? AND (b = ? OR c = ?))". A single child is left bare.
		if (expressionsSql.size() > 1) {
			sql.append("(");
		}
		sql.append(StringUtils.join(expressionsSql, new StringBuilder()
						.append(" ")
						.append(operator.toString())
						.append(" ")
						.toString()
					)
				);
		if (expressionsSql.size() > 1) {
			sql.append(")");
		}
		return sql.toString();
	}

	public boolean hasConditionOn(String property) {
		boolean has = false;
		// Every child is checked, even after a match; the result equals stopping at the first
		// match.
		for (Expression expression : expressions) {
			if (expression.hasConditionOn(property)) {
				has = true;
			}
		}
		
		return has;
	}
}
