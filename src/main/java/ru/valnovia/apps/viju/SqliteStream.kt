package ru.valnovia.apps.viju

import androidx.room.RoomSQLiteQuery

/** Pooled query with bound arguments of the generated DAO code. */
typealias SqliteStream = RoomSQLiteQuery
