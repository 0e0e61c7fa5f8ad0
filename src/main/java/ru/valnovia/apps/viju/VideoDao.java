/*
 * Reads and writes rows of the `video` table using pooled SQLite statements and queries. Writes
 * run inside a database transaction that is marked successful only after the statement runs, so a
 * throw ends the transaction without committing. The genres list is stored in one text column as
 * JSON, encoded with a GenreEntity list serializer on insert and decoded the same way in getAll.
 * Each read acquires a RoomSQLiteQuery and releases it, together with the cursor, in a finally
 * block.
 */
package ru.valnovia.apps.viju;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity;

public final class VideoDao implements VideoStore {
    /**
     * Only null-checked before the JSON calls; the encoding itself goes through JsonCodec.Default.
     */
    public final AppModule __converters;
    public final AbstractDatabase __db;
    public final TypedWriter<VideoEntity> __insertionAdapterOfVideoEntity;
    public final TypedDeleter<VideoEntity> __deletionAdapterOfVideoEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VideoDao(AbstractDatabase videoDatabase) {
        this.__db = videoDatabase;
        this.__converters = new AppModule(28);
        // Binds the six placeholders in column order. A null string becomes SQL NULL, while year
        // is an int bound as a long and so is never NULL.
        this.__insertionAdapterOfVideoEntity = new TypedWriter(videoDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: inserting an id that already exists overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `video` (`id`,`title`,`poster`,`year`,`content_type`,`genres`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void writeBody(StatementExecutor supportSQLiteStatement, Object obj) {
                VideoEntity videoEntity = (VideoEntity) obj;
                if (videoEntity.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, videoEntity.id);
                }
                if (videoEntity.title == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, videoEntity.title);
                }
                if (videoEntity.poster == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, videoEntity.poster);
                }
                supportSQLiteStatement.bindLong(4, (long) videoEntity.year);
                if (videoEntity.contentType == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, videoEntity.contentType);
                }
                AppModule converters = VideoDao.this.__converters;
                List genres = videoEntity.genres;
                Objects.requireNonNull(converters);
                // genres is checked as non-null before it is encoded; an empty list is still
                // encoded and stored.
                Intrinsics.checkNotNullParameter(genres, "genres");
                // The JSON text written here must match the serializer getAll uses to read it
                // back.
                String fromListString = JsonCodec.Default.encodeToString(Serializers.listSerializer(GenreEntity.Companion.serializer()), genres);
                if (fromListString == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, fromListString);
                }
            }
        };
        // Deletes by primary key only; the other fields of the passed entity are ignored.
        this.__deletionAdapterOfVideoEntity = new TypedDeleter<VideoEntity>(videoDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `video` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(videoDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM video";
            }
        };
    }

    @Override
    public void delete(VideoEntity videoEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        this.__db.ensureTransactionOpen();
        try {
            SharedSQLiteStatement deletionAdapter = this.__deletionAdapterOfVideoEntity;
            StatementExecutor acquire = deletionAdapter.acquire();
            try {
                if (videoEntity.id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, videoEntity.id);
                }
                acquire.executeUpdateDelete();
            } catch (Throwable th) {
                // On failure the statement is released before the exception propagates, and the
                // finally block ends the transaction without committing.
                deletionAdapter.release(acquire);
                throw th;
            }
            // The lock flag is cleared only when the shared statement was the one handed out,
            // freeing it for the next delete.
            if (acquire == deletionAdapter.statement) {
                deletionAdapter.lock.set(false);
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        StatementExecutor acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        this.__db.ensureTransactionOpen();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            // The transaction ends before the statement is released, then the exception is
            // rethrown.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
            throw th;
        }
        this.__db.endTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
        if (acquire == sharedSQLiteStatement.statement) {
            sharedSQLiteStatement.lock.set(false);
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM video", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int i = 0;
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<VideoEntity> getAll() {
        // Column positions are looked up by name once; the rows are then read in a loop with those
        // fixed indexes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM video", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        ArrayList<VideoEntity> arrayList;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "poster");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "content_type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "genres");
            // The list is sized to the row count up front.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String title = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String poster = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int year = query.getInt(columnIndexOrThrow4);
                String contentType = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String genresJson = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                Objects.requireNonNull(this.__converters);
                Intrinsics.checkNotNullParameter(genresJson, "json");
                // Decodes the genres text with the same list serializer the insert adapter used to
                // encode it.
                List genres = JsonCodec.Default.decodeFromString(Serializers.listSerializer(GenreEntity.Companion.serializer()), genresJson);
                arrayList.add(new VideoEntity(id, title, poster, year, contentType, genres));
            }
        } finally {
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    @Override
    public void insert(VideoEntity videoEntity) throws IOException {
        // The write runs in its own transaction; if write throws, setTransactionSuccessful is
        // skipped and the insert is not committed.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        this.__db.ensureTransactionOpen();
        try {
            this.__insertionAdapterOfVideoEntity.write(videoEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public boolean exists(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM video WHERE id = ?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        boolean z = true;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // An empty cursor also counts as false.
            if (!query.moveToFirst() || query.getInt(0) == 0) {
                z = false;
            }
            return z;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
