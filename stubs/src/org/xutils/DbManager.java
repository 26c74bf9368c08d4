// Replacement of xUtils3 (not served): reads @Table beans from an SQLite database of the app.
package org.xutils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DbManager {
    private final SQLiteDatabase database;

    DbManager(SQLiteDatabase database) {
        this.database = database;
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        String dbName = "xUtils.db";
        /**
         * The stub only stores this version; nothing here compares versions or calls the upgrade
         * listener, which xUtils calls when dbVersion rises above the database's version.
         */
        int dbVersion = 1;
        boolean allowTransaction = true;
        DbUpgradeListener dbUpgradeListener;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setAllowTransaction(boolean allowTransaction) {
            this.allowTransaction = allowTransaction;
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }
    }

    public <T> Selector<T> selector(Class<T> entityType) {
        return new Selector<>(entityType);
    }

    /** A query of one table: where() conditions joined with AND, values passed as parameters. */
    public class Selector<T> {
        private final Class<T> entityType;
        private final List<String> conditions = new ArrayList<>();
        private final List<String> args = new ArrayList<>();

        Selector(Class<T> entityType) {
            this.entityType = entityType;
        }

        public Selector<T> where(String columnName, String op, Object value) {
            conditions.add("\"" + columnName + "\" " + op + " ?");
            args.add(String.valueOf(value));
            return this;
        }

        public T findFirst() throws DbException {
            String sql = "SELECT * FROM \"" + entityType.getAnnotation(Table.class).name() + "\""
                    + (conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions)) + " LIMIT 1";
            // A table that does not exist makes rawQuery throw, which surfaces as a DbException;
            // xUtils's findFirst returns null for a table that has not been created yet.
            try (Cursor cursor = database.rawQuery(sql, args.toArray(new String[0]))) {
                return cursor.moveToFirst() ? read(cursor) : null;
            } catch (RuntimeException | ReflectiveOperationException e) {
                throw new DbException(e);
            }
        }

        private T read(Cursor cursor) throws ReflectiveOperationException {
            T entity = entityType.getDeclaredConstructor().newInstance();
            for (Field field : entityType.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                int index = column == null ? -1 : cursor.getColumnIndex(column.name());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else {
                    // The stub reads every other type as text, so a boolean or Date field fails
                    // with a DbException; xUtils converts those column types.
                    field.set(entity, cursor.getString(index));
                }
            }
            return entity;
        }
    }
}
