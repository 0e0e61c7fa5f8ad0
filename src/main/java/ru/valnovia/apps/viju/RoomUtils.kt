package ru.valnovia.apps.viju

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Cursor helpers of the generated DAO code; they hand on to Room's androidx.room.util functions.
 */
object CursorUtil {

    /** Index of the column [name]; throws IllegalArgumentException when the cursor lacks it. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}

/**
 * Query helpers of the generated DAO code; they hand on to Room's androidx.room.util functions.
 */
object DBUtil {

    /**
     * Runs [query] on [db]. With [maybeCopy] the result is copied into memory when it could hold
     * more than one cursor window.
     */
    @JvmStatic
    fun query(
        db: RoomDatabase,
        query: SupportSQLiteQuery,
        maybeCopy: Boolean,
        signal: CancellationSignal?
    ): Cursor = androidx.room.util.query(db, query, maybeCopy, signal)
}
