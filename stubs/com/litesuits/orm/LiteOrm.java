/*
 * Stand-in for LiteOrm (com.litesuits:orm), which no registry here serves. It keeps objects in the
 * framework's SQLite: a table per class, made on first use, with a column per non-static field
 * under the field's name. The field "id" is the primary key, so saving the same id again
 * replaces the row. Fields are ints, booleans (stored as 1/0), strings and enums (by name).
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {

    private static final String TAG = "LiteOrm";
    private static final String ID = "id";

    private final Context context;
    private final String name;
    private SQLiteDatabase database;
    private boolean debugged;
    /** Tables known to exist in the open database. */
    private final Set<String> tables = new HashSet<>();

    private LiteOrm(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
    }

    public static LiteOrm newSingleInstance(Context context, String name) {
        return new LiteOrm(context, name);
    }

    /** Logs each statement when true. */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public SQLiteDatabase openOrCreateDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return database;
    }

    /**
     * Closes and deletes the database file. The next call (or openOrCreateDatabase) starts an
     * empty one.
     */
    public boolean deleteDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
        tables.clear();
        log("delete database " + name);
        return context.deleteDatabase(name);
    }

    public long save(Object entity) {
        String table = table(entity.getClass());
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            put(values, field.getName(), get(field, entity));
        }
        log("save " + table + " " + values);
        return openOrCreateDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int save(Collection<?> entities) {
        int count = 0;
        for (Object entity : entities) {
            if (save(entity) != -1) {
                count++;
            }
        }
        return count;
    }

    /** Deletes the row with the object's id. */
    public int delete(Object entity) {
        String table = table(entity.getClass());
        Field idField = null;
        for (Field field : fields(entity.getClass())) {
            if (field.getName().equals(ID)) {
                idField = field;
            }
        }
        if (idField == null) {
            throw new IllegalArgumentException(entity.getClass().getName() + " has no field id");
        }
        String id = String.valueOf(get(idField, entity));
        log("delete " + table + " id=" + id);
        return openOrCreateDatabase().delete(table, "\"" + ID + "\"=?", new String[]{id});
    }

    public int delete(Collection<?> entities) {
        int count = 0;
        for (Object entity : entities) {
            count += delete(entity);
        }
        return count;
    }

    /** Deletes every row of the class's table. */
    public int delete(Class<?> cls) {
        String table = table(cls);
        log("delete all " + table);
        return openOrCreateDatabase().delete(table, null, null);
    }

    public <T> ArrayList<T> query(Class<T> cls) {
        return query(cls, null, null);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return query(builder.getQueryClass(), builder.getWhere(), builder.getWhereArgs());
    }

    private <T> ArrayList<T> query(Class<T> cls, String where, String[] args) {
        String table = table(cls);
        log("query " + table + (where == null ? "" : " where " + where + " " + String.join(",", args)));
        List<Field> fields = fields(cls);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = openOrCreateDatabase().query(table, null, where, args, null, null, null)) {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index == -1) {
                        continue;
                    }
                    if (!cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    } else if (!field.getType().isPrimitive()) {
                        field.set(entity, null);
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** The class's table name; creates the table the first time it is used. */
    private String table(Class<?> cls) {
        String table = cls.getName().replace('.', '_').replace('$', '_');
        if (!tables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
            boolean first = true;
            for (Field field : fields(cls)) {
                sql.append(first ? "" : ", ").append('"').append(field.getName()).append("\" ")
                        .append(columnType(field.getType()));
                // The primary key is chosen only by the field name "id" in this stub; LiteOrm's
                // @PrimaryKey annotation is not read, so an annotated field with another name gets
                // no key.
                if (field.getName().equals(ID)) {
                    sql.append(" PRIMARY KEY");
                }
                first = false;
            }
            sql.append(')');
            log(sql.toString());
            openOrCreateDatabase().execSQL(sql.toString());
            tables.add(table);
        }
        return table;
    }

    /** The non-static fields of the class and its superclasses. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // In this stub every non-static, non-synthetic field becomes a column under its
                // own name, unlike LiteOrm, which skips fields marked @Ignore and takes column
                // names from @Column.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Integers and booleans as INTEGER, strings and enums as TEXT. */
    private static String columnType(Class<?> type) {
        return type == int.class || type == boolean.class ? "INTEGER" : "TEXT";
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else {
            values.put(column, value.toString());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class) {
            return cursor.getInt(index);
        } else if (type == boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type.isEnum()) {
            return Enum.valueOf((Class) type, cursor.getString(index));
        }
        return cursor.getString(index);
    }

    private void log(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }
}
