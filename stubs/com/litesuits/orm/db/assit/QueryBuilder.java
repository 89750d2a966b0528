/*
 * Stand-in for LiteOrm's QueryBuilder (com.litesuits:orm), which no registry here serves.
 * Only the one equality condition the app uses is offered; LiteOrm runs the query.
 */
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private String where;
    private String[] whereArgs;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    /**
     * The condition column = value. The value is bound as a parameter, a boolean as 1/0 as
     * LiteOrm stores it.
     */
    public QueryBuilder<T> whereEquals(String column, Object value) {
        where = "\"" + column + "\"=?";
        whereArgs = new String[]{value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value)};
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    /** The WHERE clause with a ? placeholder, or null for none. */
    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
