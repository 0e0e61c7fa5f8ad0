package ru.valnovia.apps.viju

import androidx.room.RoomSQLiteQuery

/**
 * A pooled query with bound arguments of the generated DAO code: hands on to Room's
 * RoomSQLiteQuery.
 */
class QueryStatement private constructor(val query: RoomSQLiteQuery) {

    fun bindNull(index: Int) = query.bindNull(index)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    /** Gives the query back to Room's pool. */
    fun release() = query.release()

    companion object {

        /** A query for [sql] with room for [argumentCount] arguments. */
        @JvmStatic
        fun acquire(sql: String, argumentCount: Int): QueryStatement =
            QueryStatement(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
