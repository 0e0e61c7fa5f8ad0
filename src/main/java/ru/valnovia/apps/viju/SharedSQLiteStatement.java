package ru.valnovia.apps.viju;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A shared statement whose in-use flag is read as [lock].
 */
public abstract class SharedSQLiteStatement extends SharedStatement {
    public final AtomicBoolean lock = locked;

    public SharedSQLiteStatement(Database database) {
        super(database);
    }
}
