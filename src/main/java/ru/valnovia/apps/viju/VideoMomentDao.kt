/*
 * Data access for the video_moment table. It writes MediaContentInfo rows with INSERT OR REPLACE,
 * checks whether an id exists, reads all rows back, and deletes them all at once. The insert
 * adapter and the delete statement are built once in init and reused. Each write runs between
 * beginTransaction and endTransaction, and a write is committed only after
 * setTransactionSuccessful, so a throwing write is rolled back. Reads acquire a statement, query
 * through DBUtil, and then close the cursor and release the statement. insert suspends through
 * CoroutinesRoom; exists, getAll and deleteAll block the calling thread.
 */
package ru.valnovia.apps.viju

import android.database.Cursor
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.CoroutinesRoom

class VideoMomentDao(val database: AbstractDatabase) : VideoMomentStore {

    /**
     * Binds one MediaContentInfo to the 19 placeholders of the insert in column order; insert uses
     * it through write(item).
     */
    val insertionAdapter: TypedWriter<MediaContentInfo>
    /**
     * Reusable DELETE statement that deleteAll acquires and hands back after each use.
     */
    val deleteAllStatement: SharedStatement
    val converter = GridConfig(3)

    init {
        insertionAdapter = object : TypedWriter<MediaContentInfo>(database) {
            override fun createQuery(): String {
                // OR REPLACE makes a row that conflicts with a stored row replace that row instead
                // of making the insert fail.
                return "INSERT OR REPLACE INTO `video_moment` (`id`,`content_id`,`content_title`,`content_type`,`start_offset`,`end_offset`,`duration`,`title`,`description`,`moment_playlist_ids`,`content_poster`,`content_year`,`preview`,`hls`,`logo`,`season`,`episode`,`in_user_collection`,`content_in_user_collection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Placeholder positions are 1-based and follow the column list in createQuery, so the
            // field order here must stay in step with that list. Nullable fields bind SQL NULL
            // when absent; the others bind directly.
            override fun writeBody(statement: StatementExecutor, value: MediaContentInfo) {
                val _tmpId = value.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpContentId = value.contentId
                if (_tmpContentId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpContentId)
                }
                val _tmpContentTitle = value.contentTitle
                if (_tmpContentTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpContentTitle)
                }
                val _tmpContentType = value.contentType
                if (_tmpContentType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpContentType)
                }
                // startPositionMs, durationMs and expiresAt go to start_offset, end_offset and
                // duration, the same columns that getAll reads them from.
                statement.bindLong(5, value.startPositionMs)
                statement.bindLong(6, value.durationMs)
                val _tmpExpiresAt = value.expiresAt
                if (_tmpExpiresAt == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpExpiresAt)
                }
                val _tmpTitle = value.title
                if (_tmpTitle == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpTitle)
                }
                val _tmpSubtitle = value.subtitle
                if (_tmpSubtitle == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpSubtitle)
                }
                // Tags are stored as one comma-joined string, so ["a","b"] becomes "a,b". A null
                // or empty tag array becomes an empty string.
                val _tmp = value.tags.orEmpty().joinToString(",")
                statement.bindString(10, _tmp)
                val _tmpImageUrl = value.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpImageUrl)
                }
                statement.bindLong(12, value.rating.toLong())
                val _tmpGenre = value.genre
                if (_tmpGenre == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpGenre)
                }
                val _tmpChannel = value.channel
                if (_tmpChannel == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmpChannel)
                }
                val _tmpStudio = value.studio
                if (_tmpStudio == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpStudio)
                }
                statement.bindLong(16, value.seasonNumber.toLong())
                statement.bindLong(17, value.episodeNumber.toLong())
                // Booleans are stored as 1 or 0, and getAll turns any non-zero value back into
                // true.
                val _tmp_1 = if (value.isLive) 1 else 0
                statement.bindLong(18, _tmp_1.toLong())
                val _tmp_2 = if (value.isFree) 1 else 0
                statement.bindLong(19, _tmp_2.toLong())
            }
        }
        AtomicBoolean(false)
        deleteAllStatement = object : SharedStatement(database) {
            override fun createQuery(): String {
                return "DELETE FROM video_moment"
            }
        }
    }

    /**
     * Runs the write on Room's coroutine path with the transaction flag set. If write throws,
     * setTransactionSuccessful is skipped, and endTransaction in finally rolls the insert back.
     */
    override suspend fun insert(item: MediaContentInfo) {
        return CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.assertNotMainThread()
            database.beginTransaction()
            try {
                insertionAdapter.write(item)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Returns whether a row with this id exists. A null id is bound as NULL, and "id = NULL" is
     * never true in SQL, so that case yields false.
     */
    override fun exists(id: String?): Boolean {
        // acquire takes the SQL and its placeholder count, which is 1 here.
        val _statement: SqliteStream = SqliteStream.acquire("SELECT EXISTS(SELECT 1 FROM video_moment WHERE id = ?)", 1)
        if (id == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, id)
        }
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
        try {
            // EXISTS yields one row holding 1 or 0. An empty cursor is treated as false.
            return if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _tmp != 0
            } else {
                false
            }
        } finally {
            // The cursor is closed and the statement released in finally, even when reading
            // throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Reads every row into a list presized to the cursor's count. Column indexes are looked up
     * once by name before the loop, and a missing column throws.
     */
    override fun getAll(): List<MediaContentInfo> {
        val _statement: SqliteStream = SqliteStream.acquire("SELECT * FROM video_moment", 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfContentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id")
            val _cursorIndexOfContentTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_title")
            val _cursorIndexOfContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type")
            val _cursorIndexOfStartPositionMs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_offset")
            val _cursorIndexOfDurationMs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end_offset")
            val _cursorIndexOfExpiresAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSubtitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moment_playlist_ids")
            val _cursorIndexOfImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_poster")
            val _cursorIndexOfRating: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_year")
            val _cursorIndexOfGenre: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preview")
            val _cursorIndexOfChannel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hls")
            val _cursorIndexOfStudio: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "logo")
            val _cursorIndexOfSeasonNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "season")
            val _cursorIndexOfEpisodeNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "episode")
            val _cursorIndexOfIsLive: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "in_user_collection")
            val _cursorIndexOfIsFree: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content_in_user_collection")
            // Each row's nullable columns are checked with isNull before reading, and NULL maps to
            // a Kotlin null.
            val _result: MutableList<MediaContentInfo> = ArrayList<MediaContentInfo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: MediaContentInfo
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpContentId: String?
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
                }
                val _tmpContentTitle: String?
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _tmpContentTitle = null
                } else {
                    _tmpContentTitle = _cursor.getString(_cursorIndexOfContentTitle)
                }
                val _tmpContentType: String?
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                }
                val _tmpStartPositionMs: Long
                _tmpStartPositionMs = _cursor.getLong(_cursorIndexOfStartPositionMs)
                val _tmpDurationMs: Long
                _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs)
                val _tmpExpiresAt: Long?
                if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
                    _tmpExpiresAt = null
                } else {
                    // The duration column becomes expiresAt only when it isn't NULL.
                    _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpSubtitle: String?
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                }
                val _tmpTags: Array<String>
                val _tmp: String
                // Splitting on commas rebuilds the tags, so "a,b" gives ["a","b"].
                _tmp = _cursor.getString(_cursorIndexOfTags)
                _tmpTags = _tmp.split(",").toTypedArray()
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpRating: Int
                _tmpRating = _cursor.getInt(_cursorIndexOfRating)
                val _tmpGenre: String?
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre)
                }
                val _tmpChannel: String?
                if (_cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null
                } else {
                    _tmpChannel = _cursor.getString(_cursorIndexOfChannel)
                }
                val _tmpStudio: String?
                if (_cursor.isNull(_cursorIndexOfStudio)) {
                    _tmpStudio = null
                } else {
                    _tmpStudio = _cursor.getString(_cursorIndexOfStudio)
                }
                val _tmpSeasonNumber: Int
                _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber)
                val _tmpEpisodeNumber: Int
                _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber)
                val _tmpIsLive: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                // Any non-zero integer reads as true.
                _tmpIsLive = _tmp_1 != 0
                val _tmpIsFree: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree)
                _tmpIsFree = _tmp_2 != 0
                // The !! on id, content_id, content_title, content_type and title means a row with
                // NULL in any of those columns throws NullPointerException and ends the read.
                _item = MediaContentInfo(_tmpId!!,_tmpContentId!!,_tmpContentTitle!!,_tmpContentType!!,_tmpStartPositionMs,_tmpDurationMs,_tmpExpiresAt,_tmpTitle!!,_tmpSubtitle,_tmpTags,_tmpImageUrl,_tmpRating,_tmpGenre,_tmpChannel,_tmpStudio,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpIsLive,_tmpIsFree,)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Clears the table in one transaction. The statement is handed back to deleteAllStatement in
     * finally, after endTransaction, so it is returned whether or not the delete succeeded.
     */
    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        val _stmt: StatementExecutor = deleteAllStatement.acquire()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // The DELETE runs here, and the affected-row count it returns is not used.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteAllStatement.release(_stmt)
        }
    }

}
