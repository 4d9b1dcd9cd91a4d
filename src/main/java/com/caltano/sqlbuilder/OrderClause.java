/*
 * One ORDER BY term, rendered through the query's property aliases.
 */
package com.caltano.sqlbuilder;

public interface OrderClause {
	public static final String ASC = "ASC";
	public static final String DESC = "DESC";
	public String toSql(Query query);
}
