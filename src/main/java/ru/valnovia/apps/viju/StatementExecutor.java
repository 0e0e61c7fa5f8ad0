package ru.valnovia.apps.viju;

/**
 * A compiled statement of the generated DAO code: values are bound by 1-based index, then the
 * statement is run.
 */
public interface StatementExecutor {

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    /** Runs the statement and returns the number of rows it changed. */
    int executeUpdateDelete();

    /** Runs an INSERT and returns the id of the new row, or -1 on failure. */
    long executeInsert();

    /** Runs a statement that returns nothing. */
    default void execute() {
        executeUpdateDelete();
    }
}
