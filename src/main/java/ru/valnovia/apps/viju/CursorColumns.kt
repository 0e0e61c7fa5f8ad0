package ru.valnovia.apps.viju

import android.database.Cursor

/**
 * Column lookups of the generated DAO code (Room's CursorUtil).
 */
object CursorColumns {

    /** Index of the column [name]; throws IllegalArgumentException when the cursor lacks it. */
    @JvmStatic
    fun indexOrThrow(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)
}
