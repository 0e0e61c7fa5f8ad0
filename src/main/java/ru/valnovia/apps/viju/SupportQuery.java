package ru.valnovia.apps.viju;

/** A query's SQL and the binding of its arguments (Room's SupportSQLiteQuery). */
public interface SupportQuery {
    String getSql();

    void bindTo(SqliteProgram program);
}
