/*
 * Stand-in for LiteOrm's QueryBuilder (com.litesuits:orm), which no registry here serves.
 * Only the equality condition the app uses is offered; LiteOrm runs the query.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<String> whereArgs = new ArrayList<>();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    /**
     * Adds the condition column = value (several conditions are joined with AND). The value is
     * bound as a parameter: booleans as 1/0 and enums by name, as LiteOrm stores them.
     */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('"').append(column).append("\"=?");
        if (value instanceof Boolean) {
            whereArgs.add((Boolean) value ? "1" : "0");
        } else if (value instanceof Enum) {
            whereArgs.add(((Enum<?>) value).name());
        } else {
            whereArgs.add(String.valueOf(value));
        }
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    /** The WHERE clause with ? placeholders, or null for none. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return whereArgs.toArray(new String[0]);
    }
}
