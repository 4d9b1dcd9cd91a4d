package com.caltano.sqlbuilder.el;

/**
 * The operators that expressions write into the SQL. toString gives the SQL text.
 */
public class Operators {
	public enum Operator {
		EQ("="), NE("<>"), GT(">"), GTE(">="), LT("<"), LTE("<="), LIKE("LIKE"), IN("IN"), NOT_IN("NOT IN"), AND("AND"), OR("OR");

		private String sql;

		private Operator(String sql) {
			this.sql = sql;
		}

		@Override
		public String toString() {
			return sql;
		}
	}
}
