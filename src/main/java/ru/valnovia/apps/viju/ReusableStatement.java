package ru.valnovia.apps.viju;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A shared statement whose cached statement is read as [cachedStatement] and whose in-use flag is
 * read as [inUse].
 */
public abstract class ReusableStatement extends SharedStatement {
    public final AtomicBoolean inUse = locked;
    public volatile StatementExecutor cachedStatement;

    public ReusableStatement(Database database) {
        super(database);
    }

    @Override
    public StatementExecutor acquire() {
        StatementExecutor acquired = super.acquire();
        cachedStatement = statement;
        return acquired;
    }
}
