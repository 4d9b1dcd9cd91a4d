/*
 * Checks the SQL text and the parameter list BaseQueryImpl produces for comparisons, lists, nested
 * and/or, ordering, paging, aliases, condition lookup and clearing. JUnit builds a new instance
 * for each test, so the shared query over t starts empty every time.
 */
package com.caltano.sqlbuilder;

import static com.caltano.sqlbuilder.ExpressionFactory.*;
import static com.caltano.sqlbuilder.OrderFactory.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.caltano.sqlbuilder.el.LogicalExpression;
import com.caltano.sqlbuilder.impl.BaseQueryImpl;

import org.junit.Test;

public class QueryTest {
	private Query query = new BaseQueryImpl("SELECT * FROM t");

	/**
	 * Checks both outputs together, because each ? in the SQL must line up with the value at the
	 * same position in the parameter list.
	 */
	private static void assertQuery(String sql, Query query, Object... parameters) {
		assertEquals(sql, query.toSql());
		assertEquals(asList(parameters), query.getParameters());
	}

	@Test
	public void comparisons() {
		query.addExpression(eq("a", 1)).addExpression(ne("b", 2)).addExpression(gt("c", 3)).addExpression(gte("d", 4))
			.addExpression(lt("e", 5)).addExpression(lte("f", 6)).addExpression(like("g", "x%"));
		assertQuery("SELECT * FROM t WHERE (a = ? AND b <> ? AND c > ? AND d >= ? AND e < ? AND f <= ? AND g LIKE ?)",
			query, 1, 2, 3, 4, 5, 6, "x%");
	}

	@Test
	public void inAndNotIn() {
		query.addExpression(in("a", asList(1, 2, 3))).addExpression(notIn("b", asList("x", "y")));
		assertQuery("SELECT * FROM t WHERE (a IN (?,?,?) AND b NOT IN (?,?))", query, 1, 2, 3, "x", "y");
		Query empty = new BaseQueryImpl("SELECT * FROM t").addExpression(in("a", asList())).addExpression(notIn("b", asList()));
		// Empty lists need no placeholders: an empty IN is expected as the always-false 1 = 0, an
		// empty NOT IN as the always-true 1 = 1, and no values are bound.
		assertQuery("SELECT * FROM t WHERE (1 = 0 AND 1 = 1)", empty);
	}

	@Test
	public void andOr() {
		LogicalExpression filled = (LogicalExpression) or();
		// An OR that is filled after it is made still renders, and with one member it loses its
		// parentheses.
		filled.addExpression(eq("d", 4));
		query.addExpression(and(asList(or(eq("a", 1), and(eq("b", 2), eq("c", 3))), filled)));
		assertQuery("SELECT * FROM t WHERE ((a = ? OR (b = ? AND c = ?)) AND d = ?)", query, 1, 2, 3, 4);
		Query unfilled = new BaseQueryImpl("SELECT * FROM t").addExpression(or(and(), eq("a", 1))).addExpression(or());
		// Empty and/or members are expected to drop out, leaving an OR with one member that is
		// written bare.
		assertQuery("SELECT * FROM t WHERE a = ?", unfilled, 1);
	}

	@Test
	public void order() {
		query.addOrderClause(asc("a")).addOrderClause(desc("b"));
		assertQuery("SELECT * FROM t ORDER BY a ASC, b DESC", query);
	}

	@Test
	public void wholeStatement() {
		query.addExpression(eq("a", 1)).addOrderClause(asc("a")).setMaxResults(10).setFirstResult(20);
		assertQuery("SELECT * FROM t WHERE a = ? ORDER BY a ASC LIMIT ? OFFSET ?", query, 1, 10, 20);
		Query paged = new BaseQueryImpl("SELECT * FROM t").addExpression(and()).setFirstResult(20);
		// The empty and() gives empty WHERE text, so toSql skips WHERE, and OFFSET is written
		// without LIMIT.
		assertQuery("SELECT * FROM t OFFSET ?", paged, 20);
	}

	@Test
	public void aliases() {
		query.addAlias("name", "p.name").addExpression(eq("name", "x")).addExpression(eq("age", 3)).addOrderClause(desc("name"));
		assertQuery("SELECT * FROM t WHERE (p.name = ? AND age = ?) ORDER BY p.name DESC", query, "x", 3);
	}

	@Test
	public void hasConditionOn() {
		query.addExpression(and(eq("a", 1), or(eq("b", 2), in("c", asList(3)))));
		assertTrue(query.hasConditionOn("c"));
		assertFalse(query.hasConditionOn("d"));
		// A null property is expected to match nothing rather than fail.
		assertFalse(query.hasConditionOn(null));
	}

	@Test
	public void clearAndReuse() {
		query.addAlias("name", "p.name").addExpression(eq("a", 1)).addOrderClause(asc("a")).setMaxResults(10).setFirstResult(20);
		// clear keeps the aliases, so name still maps to p.name afterward.
		query.clear().addExpression(eq("name", 2));
		assertQuery("SELECT * FROM t WHERE p.name = ?", query, 2);
	}
}
