/*
 * Room migration from schema 4 to 5 that adds a non-null in_user_collection integer column to
 * video_moment, with existing rows set to 0.
 */
package ru.valnovia.apps.viju

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val VideoMomentMigration4To5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `video_moment` ADD COLUMN `in_user_collection` INTEGER DEFAULT 0 NOT NULL")
    }
}
