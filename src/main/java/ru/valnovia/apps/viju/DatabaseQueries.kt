package ru.valnovia.apps.viju

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase

/**
 * Runs the generated DAO code's queries (Room's DBUtil.query).
 */
object DatabaseQueries {

    @JvmStatic
    fun query(db: RoomDatabase, query: QueryStatement, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        DBUtil.query(db, query.query, maybeCopy, signal)
}
