package ru.valnovia.apps.viju

import androidx.room.RoomDatabase

/**
 * Room database whose statements are handed to the DAO writers as [StatementExecutor]s.
 */
abstract class Database : RoomDatabase() {

    /** Compiles [sql] on the writable database. */
    fun compileExecutor(sql: String): StatementExecutor =
        SupportStatementExecutor(compileStatement(sql))
}
