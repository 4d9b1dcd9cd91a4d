/*
 * Static shortcuts for building condition trees. Comparisons become a ComparisonExpression bound
 * to one value. in and notIn write one placeholder per collection element. and/or wrap their
 * children in a LogicalExpression that joins them with the operator.
 */
package com.caltano.sqlbuilder;

import com.caltano.sqlbuilder.el.ComparisonExpression;
import com.caltano.sqlbuilder.el.InExpression;
import com.caltano.sqlbuilder.el.LogicalExpression;
import com.caltano.sqlbuilder.el.NotInExpression;
import com.caltano.sqlbuilder.el.Operators.Operator;

import java.util.Collection;
import java.util.List;

public class ExpressionFactory {
	/**
	 * The value is bound as it is to the one "?", even a Collection; in() and notIn() take lists.
	 */
	public static Expression eq(String property, Object value) {
		return new ComparisonExpression(property, Operator.EQ, value);
	}
	
	public static Expression ne(String property, Object value) {
		return new ComparisonExpression(property, Operator.NE, value);
	}

	public static Expression gt(String property, Object value) {
		return new ComparisonExpression(property, Operator.GT, value);
	}
	
	public static Expression gte(String property, Object value) {
		return new ComparisonExpression(property, Operator.GTE, value);
	}
	
	public static Expression lt(String property, Object value) {
		return new ComparisonExpression(property, Operator.LT, value);
	}
	
	public static Expression lte(String property, Object value) {
		return new ComparisonExpression(property, Operator.LTE, value);
	}
	
	/**
	 * An empty collection renders "1 = 0", so it matches no row.
	 */
	public static Expression in(String property, Collection<?> values) {
		return new InExpression(property, values);
	}
	
	/**
	 * An empty collection renders "1 = 1", so it excludes no row.
	 */
	public static Expression notIn(String property, Collection<?> values) {
		return new NotInExpression(property, values);
	}
	
	/**
	 * The pattern is bound as given, so any wildcards must already be in the value.
	 */
	public static Expression like(String property, Object value) {
		return new ComparisonExpression(property, Operator.LIKE, value);
	}
	
	public static Expression and(Expression e1, Expression e2) {		
		return new LogicalExpression(Operator.AND, e1, e2);
	}
	
	/**
	 * Starts with no children and renders as an empty string, which an enclosing LogicalExpression
	 * skips. Adding children needs a cast to LogicalExpression, as the return type is Expression.
	 */
	public static Expression and() {		
		return new LogicalExpression(Operator.AND);
	}
	
	/**
	 * The list object itself is stored, so later changes to it change this expression's output.
	 */
	public static Expression and(List<Expression> expressions) {
		return new LogicalExpression(Operator.AND, expressions);
	}
	
	public static Expression or(Expression e1, Expression e2) {		
		return new LogicalExpression(Operator.OR, e1, e2);
	}
	
	public static Expression or() {		
		return new LogicalExpression(Operator.OR);
	}
	
	public static Expression or(List<Expression> expressions) {
		return new LogicalExpression(Operator.OR, expressions);
	}	
}
