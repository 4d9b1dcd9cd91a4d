/*
 * Builds a filtered, ordered and paged query over people, then prints its SQL with ? placeholders
 * and its bound values in the same order.
 */
import static com.caltano.sqlbuilder.ExpressionFactory.*;
import static com.caltano.sqlbuilder.OrderFactory.*;
import static java.util.Arrays.asList;

import com.caltano.sqlbuilder.Query;
import com.caltano.sqlbuilder.impl.BaseQueryImpl;

public class Example {
	public static void main(String[] args) {
		Query query = new BaseQueryImpl("SELECT p.id FROM people p")
			.addAlias("name", "p.name")
			.addExpression(gte("p.age", 18))
			.addExpression(in("p.city", asList("Rome", "Milan")))
			.addExpression(and(like("name", "A%"), or(eq("p.active", true), ne("p.role", "guest"))))
			.addOrderClause(desc("name"))
			.setMaxResults(10)
			.setFirstResult(20);
		System.out.println(query.toSql());
		// Lists the WHERE values first, then 10 for LIMIT and 20 for OFFSET.
		System.out.println(query.getParameters());
	}
}
