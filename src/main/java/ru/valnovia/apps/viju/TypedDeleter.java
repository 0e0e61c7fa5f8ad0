package ru.valnovia.apps.viju;

/**
 * Shared DELETE statement for entities of type T; the caller binds the key columns.
 */
public abstract class TypedDeleter<T> extends SharedSQLiteStatement {

    public TypedDeleter(Database database) {
        super(database);
    }
}
