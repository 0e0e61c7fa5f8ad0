package ru.valnovia.apps.viju;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/** The bind calls of a framework program, as Room's FrameworkSQLiteProgram hands them on. */
public class SqliteProgram extends FrameworkSQLiteProgram {
    public SqliteProgram(SQLiteProgram delegate) {
        super(delegate);
    }
}
