/*
 * Adapts a platform SQLiteDatabase to the SupportDatabase interface and passes most calls straight
 * through. Queries go through rawQueryWithFactory with a cursor factory that lets the SupportQuery
 * bind its own arguments to the compiled SQLiteQuery. Transaction calls follow the platform order:
 * begin, mark successful, then end.
 */
package ru.valnovia.apps.viju;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

public class SqliteDatabaseAdapter implements SupportDatabase {
    /**
     * Passed as the selection arguments so the platform binds nothing itself; all binding comes
     * from SupportQuery.bindTo.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqliteDatabaseAdapter(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override
    public StatementExecutor compileStatement(String sql) {
        // Wraps the compiled SQLiteStatement so callers see only a StatementExecutor.
        return new SqliteStatement(this.database.compileStatement(sql));
    }

    @Override
    public Cursor query(SupportQuery query, CancellationSignal signal) {
        // Same binding path as the overload below, plus a CancellationSignal that can cancel the
        // query while it runs.
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
                // Binding runs here, after the SQL is compiled and before the cursor is returned,
                // so the arguments are in place before the first row is read.
                query.bindTo(new SqliteProgram(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }
        }, query.getSql(), EMPTY_ARGS, null, signal);
    }

    @Override
    public Cursor query(SupportQuery query) {
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
                query.bindTo(new SqliteProgram(sqliteQuery));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
            }
        }, query.getSql(), EMPTY_ARGS, null);
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public void close() {
        this.database.close();
    }

    @Override
    public Cursor query(String sql) {
        // Wraps the raw SQL in a SimpleQuery and takes the query path without cancellation.
        return this.query(new SimpleQuery(sql));
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public void endTransaction() {
        // Under the platform rules, ending a transaction that was never marked successful rolls it
        // back.
        this.database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public void setVersion(int version) {
        this.database.setVersion(version);
    }

    @Override
    public void execSQL(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }

}
