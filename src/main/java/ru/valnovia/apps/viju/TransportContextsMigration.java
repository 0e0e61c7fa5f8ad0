/*
 * Adds an extras column to transport_contexts and replaces index contexts_backend_priority with a
 * unique one over backend_name, priority and extras.
 */
package ru.valnovia.apps.viju;

import android.database.sqlite.SQLiteDatabase;

public final class TransportContextsMigration implements DatabaseSchema.Migration {
	public static final TransportContextsMigration INSTANCE;
	@Override 
	public final void migrate(SQLiteDatabase database) {
		String schema = DatabaseSchema.SCHEMA;
		database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
		// Existing rows get NULL extras, which SQLite's unique indexes treat as distinct, so these
		// rows cannot collide here.
		database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
		database.execSQL("DROP INDEX contexts_backend_priority");
	}
	static {
		INSTANCE = new TransportContextsMigration();
	}
}
