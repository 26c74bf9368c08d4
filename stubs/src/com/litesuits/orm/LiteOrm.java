// Replacement of LiteOrm (not served): keeps objects in SQLite, one table a class, one column a field;
// a long field named "id" is the row's key.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LiteOrm {
    private static LiteOrm instance;
    private final SQLiteDatabase database;
    private boolean debugged;

    private LiteOrm(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        if (instance == null) {
            instance = new LiteOrm(SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(dbName), null));
        }
        return instance;
    }

    /**
     * The stub only stores this flag and logs no SQL; LiteOrm logs its statements when debugging
     * is on.
     */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** Stores entity as a new row and sets its id; answers the id, or -1 when it failed. */
    public long insert(Object entity) {
        try {
            long id = database.insert(table(entity.getClass()), null, values(entity));
            if (id >= 0) {
                idField(entity.getClass()).setLong(entity, id);
            }
            return id;
        } catch (RuntimeException | IllegalAccessException e) {
            return -1;
        }
    }

    /** Writes entity over the row of its id; answers the rows changed. */
    public int update(Object entity) {
        try {
            return database.update(table(entity.getClass()), values(entity), "id = ?",
                    new String[]{String.valueOf(idField(entity.getClass()).getLong(entity))});
        } catch (IllegalAccessException e) {
            return 0;
        }
    }

    /** The rows of cls that match where (with ? for each of args). */
    public <T> ArrayList<T> query(Class<T> cls, String where, String... args) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = database.query(table(cls), null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T entity = cls.getDeclaredConstructor().newInstance();
                for (Field field : fields(cls)) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (type == long.class) {
                        field.setLong(entity, cursor.getLong(index));
                    } else if (type == int.class) {
                        field.setInt(entity, cursor.getInt(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(entity, cursor.getInt(index) != 0);
                    } else {
                        field.set(entity, cursor.getString(index));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** Deletes the rows of cls that match where; answers how many. */
    public int delete(Class<?> cls, String where, String... args) {
        return database.delete(table(cls), where, args);
    }

    private String table(Class<?> cls) {
        String name = cls.getSimpleName();
        // The stub takes the table name from the class's simple name and the key from a field
        // named id; LiteOrm reads both from its @Table and @PrimaryKey annotations.
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(cls)) {
            if (!field.getName().equals("id")) {
                Class<?> type = field.getType();
                columns.append(", ").append(field.getName())
                        .append(type == String.class ? " TEXT" : " INTEGER");
            }
        }
        // The stub creates columns only when it first creates the table, so a field added later
        // gets no column; LiteOrm adds missing columns to a table that already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
        return name;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static Field idField(Class<?> cls) {
        for (Field field : fields(cls)) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        throw new IllegalArgumentException(cls + " has no id field");
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            if (field.getName().equals("id")) {
                continue;
            }
            Object value = field.get(entity);
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        return values;
    }
}
