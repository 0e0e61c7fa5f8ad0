package ru.valnovia.apps.viju;

import androidx.sqlite.db.SimpleSQLiteQuery;

/** A query of plain SQL without arguments, as Room's SimpleSQLiteQuery binds it. */
public final class SimpleQuery implements SupportQuery {
    public final SimpleSQLiteQuery query;

    public SimpleQuery(String sql) {
        this.query = new SimpleSQLiteQuery(sql);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SqliteProgram program) {
        query.bindTo(program);
    }
}
