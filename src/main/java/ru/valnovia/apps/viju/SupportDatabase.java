package ru.valnovia.apps.viju;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

/**
 * A database as Room's SupportSQLiteDatabase describes it, whose compiled statements are
 * {@link StatementExecutor}s and whose queries are {@link SupportQuery}s.
 */
public interface SupportDatabase {
    boolean isWriteAheadLoggingEnabled();

    StatementExecutor compileStatement(String sql);

    Cursor query(SupportQuery query, CancellationSignal signal);

    Cursor query(SupportQuery query);

    Cursor query(String sql);

    void setTransactionSuccessful();

    void beginTransactionNonExclusive();

    void beginTransaction();

    void endTransaction();

    boolean inTransaction();

    void close();

    String getPath();

    boolean isOpen();

    List<Pair<String, String>> getAttachedDbs();

    void setVersion(int version);

    void execSQL(String sql);
}
