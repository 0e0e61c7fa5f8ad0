/*
 * Data access for the video_moment_like table and its id column over an AbstractDatabase. insert
 * and deleteById take a coroutine Continuation: each wraps its work in a Callable passed to
 * TransactionHelpersKt.execute and runs it inside an explicit transaction. exists, getAll and
 * count run a pooled QueryStatement and read a cursor directly. deleteAll runs its cached
 * statement in its own transaction. The three statement adapters are built once in the constructor
 * and reused for every call.
 */
package ru.valnovia.apps.viju;

import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoMomentLikeDao implements VideoMomentLikeQueries {
    public final AbstractDatabase database;
    public final TypedWriter<VideoMomentLike> insertAdapter;
    public final ReusableStatement deleteAdapter;
    public final ReusableStatement deleteAllAdapter;

    public VideoMomentLikeDao(AbstractDatabase abstractDatabase) {
        this.database = abstractDatabase;
        // INSERT OR REPLACE resolves a uniqueness conflict by replacing the existing row instead
        // of failing.
        this.insertAdapter = new TypedWriter(abstractDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `video_moment_like` (`id`) VALUES (?)";
            }

            @Override
            public void writeBody(StatementExecutor statement, Object entity) {
                // A null id is bound as SQL NULL rather than passed to bindString.
                String str = ((VideoMomentLike) entity).id;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
            }
        };
        // Both delete adapters expose cachedStatement and an inUse flag. After a successful run,
        // the delete methods hand the statement back by clearing inUse.
        this.deleteAdapter = new ReusableStatement(abstractDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM video_moment_like WHERE id = ?";
            }
        };
        this.deleteAllAdapter = new ReusableStatement(abstractDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM video_moment_like";
            }
        };
    }

    @Override
    public Object deleteById(String id, Continuation<? super Unit> continuation2) {
        return TransactionHelpersKt.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The id is bound before the transaction opens. A null id binds NULL, and since id
                // = NULL is never true in SQL, that deletes nothing.
                StatementExecutor acquire = VideoMomentLikeDao.this.deleteAdapter.acquire();
                String likeId = id;
                if (likeId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, likeId);
                }
                VideoMomentLikeDao.this.database.assertNotMainThread();
                VideoMomentLikeDao.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    VideoMomentLikeDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    VideoMomentLikeDao.this.database.endTransaction();
                    VideoMomentLikeDao.this.deleteAdapter.release(acquire);
                    throw e;
                }
                // On success, the statement is handed back by clearing inUse, but only when it is
                // the adapter's cached one.
                VideoMomentLikeDao.this.database.endTransaction();
                ReusableStatement adapter = VideoMomentLikeDao.this.deleteAdapter;
                if (acquire == adapter.cachedStatement) {
                    adapter.inUse.set(false);
                }
                return result;
            }
        }, continuation2);
    }

    @Override
    public boolean exists(String str) {
        boolean result = false;
        // SELECT EXISTS yields one row holding 0 or 1. The statement and cursor are released in
        // finally even if reading throws.
        QueryStatement sqlQuery = QueryStatement.acquire("SELECT EXISTS(SELECT 1 FROM video_moment_like WHERE id = ?)", 1);
        if (str == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, str);
        }
        this.database.assertNoSuspendedTransaction();
        boolean found = true;
        Cursor query = DatabaseQueries.query(this.database, sqlQuery, false, null);
        try {
            if (query.moveToFirst()) {
                // found is always true here, so this reduces to getInt(0) != 0; an empty cursor
                // leaves result false.
                result = query.getInt(0) != 0 ? found : false;
            }
            return result;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    @Override
    public List<VideoMomentLike> getAll() {
        QueryStatement sqlQuery = QueryStatement.acquire("SELECT * FROM video_moment_like", 0);
        this.database.assertNoSuspendedTransaction();
        Cursor query = DatabaseQueries.query(this.database, sqlQuery, false, null);
        try {
            int columnIndexOrThrow = CursorColumns.indexOrThrow(query, "id");
            // The list is presized to the row count, and a NULL id column becomes a
            // VideoMomentLike with a null id.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new VideoMomentLike(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow)));
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    @Override
    public Object insert(VideoMomentLike videoMomentLike, Continuation<? super Unit> continuation2) {
        return TransactionHelpersKt.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws IOException {
                VideoMomentLikeDao.this.database.assertNotMainThread();
                VideoMomentLikeDao.this.database.beginTransaction();
                try {
                    // This path uses try/finally, so endTransaction runs on both success and
                    // failure.
                    VideoMomentLikeDao.this.insertAdapter.write(videoMomentLike);
                    VideoMomentLikeDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    VideoMomentLikeDao.this.database.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override
    public void deleteAll() {
        // Checks for a suspended transaction before acquiring the statement, then follows the same
        // transaction and release steps as deleteById.
        this.database.assertNoSuspendedTransaction();
        StatementExecutor acquire = this.deleteAllAdapter.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.deleteAllAdapter.release(acquire);
            throw e;
        }
        this.database.endTransaction();
        ReusableStatement adapter = this.deleteAllAdapter;
        if (acquire == adapter.cachedStatement) {
            adapter.inUse.set(false);
        }
    }

    @Override
    public int count() {
        QueryStatement sqlQuery = QueryStatement.acquire("SELECT COUNT(*) FROM video_moment_like", 0);
        this.database.assertNoSuspendedTransaction();
        int count = 0;
        Cursor query = DatabaseQueries.query(this.database, sqlQuery, false, null);
        try {
            // COUNT(*) returns a single row; if the cursor is empty anyway, count stays 0.
            if (query.moveToFirst()) {
                count = query.getInt(0);
            }
            return count;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }
}
