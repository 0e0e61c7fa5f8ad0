package ru.valnovia.apps.viju;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement compiled once and shared by the calls of a DAO. While one call holds it, other calls
 * get a freshly compiled statement.
 */
public abstract class SharedStatement {
    public final AtomicBoolean locked = new AtomicBoolean(false);
    public final Database database;
    public volatile StatementExecutor statement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String createQuery();

    private StatementExecutor createNewStatement() {
        return database.compileExecutor(createQuery());
    }

    private StatementExecutor getStatement(boolean canUseCached) {
        if (!canUseCached) {
            return createNewStatement();
        }
        if (statement == null) {
            statement = createNewStatement();
        }
        return statement;
    }

    public StatementExecutor acquire() {
        database.assertNotMainThread();
        return getStatement(locked.compareAndSet(false, true));
    }

    public void release(StatementExecutor s) {
        if (s == statement) {
            locked.set(false);
        }
    }
}
