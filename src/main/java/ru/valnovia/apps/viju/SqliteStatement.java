/*
 * Adapts an Android SQLiteStatement to StatementExecutor. It passes the statement to SqliteProgram
 * and keeps a typed reference, so update, delete and insert calls run directly on the statement.
 */
package ru.valnovia.apps.viju;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatement extends SqliteProgram implements StatementExecutor {
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
