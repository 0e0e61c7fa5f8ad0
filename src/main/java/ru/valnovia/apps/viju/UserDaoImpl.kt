/*
 * Stores users in the `user` table and reads them back, each paired with its row from
 * `subscription`. insertUser hands the entity to a TypedWriter that binds its seven columns into
 * an INSERT OR REPLACE. That write runs inside an explicit transaction through
 * CoroutinesRoom.execute. getUserById binds the id once into a SqliteStream and wraps the read in
 * a Callable. CoroutinesRoom.createFlow runs that Callable again after changes to `user` or
 * `subscription`, and each run walks the user rows and calls querySubscription for each one. All
 * reads and writes go through the database passed to the constructor.
 */
package ru.valnovia.apps.viju

import android.database.Cursor
import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO over the `user` table; a user's subscription is read from the `subscription` table by its
 * user_id.
 */
class UserDaoImpl(val database: AbstractDatabase) : UserDao {

    /**
     * Built once in init and reused for every insert; it carries both the SQL and the rules for
     * binding an entity to it.
     */
    val insertionAdapterOfUserEntity: TypedWriter<UserEntity>

    init {
        // INSERT OR REPLACE overwrites the row with the same id.
        insertionAdapterOfUserEntity = object : TypedWriter<UserEntity>(database) {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `user` (`id`,`email`,`phone_number`,`name`,`unconfirmed_email`,`unconfirmed_phone_number`,`user_type`) VALUES (?,?,?,?,?,?,?)"
            }

            // Binds by 1-based position in the order of createQuery's column list. id (1) and
            // user_type (7) are always bound as strings, while the five nullable fields get
            // bindNull when absent; for example, a user with no phone number stores NULL in
            // phone_number.
            override fun writeBody(statement: StatementExecutor, value: UserEntity) {
                statement.bindString(1, value.id)
                val _tmpEmail = value.email
                if (_tmpEmail == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpEmail)
                }
                val _tmpPhoneNumber = value.phoneNumber
                if (_tmpPhoneNumber == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpPhoneNumber)
                }
                val _tmpName = value.name
                if (_tmpName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpName)
                }
                val _tmpUnconfirmedEmail = value.unconfirmedEmail
                if (_tmpUnconfirmedEmail == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpUnconfirmedEmail)
                }
                val _tmpUnconfirmedPhoneNumber = value.unconfirmedPhoneNumber
                if (_tmpUnconfirmedPhoneNumber == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpUnconfirmedPhoneNumber)
                }
                statement.bindString(7, value.userType)
            }
        }
    }

    /**
     * The write is framed by begin, setTransactionSuccessful and end, so an exception from write
     * skips setTransactionSuccessful and endTransaction then rolls the insert back.
     */
    override suspend fun insertUser(user: UserEntity) {
        return CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                insertionAdapterOfUserEntity.write(user)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Runs in a transaction so the user rows and their subscriptions are read together; the flow
     * emits again when either table changes.
     */
    override fun getUserById(id: String): Flow<List<UserWithSubscription>> {
        val _sql = "SELECT * FROM user WHERE id = ?"
        // Acquired and bound once here, outside the Callable, so every run of call for this flow
        // reuses the same bound statement.
        val _statement: SqliteStream = SqliteStream.acquire(_sql, 1)
        _statement.bindString(1, id)
        // The table names decide which changes rerun call; a change to a subscription alone
        // re-emits the whole list.
        return CoroutinesRoom.createFlow(database, true, arrayOf("subscription", "user"), object : Callable<List<UserWithSubscription>> {
            override fun call(): List<UserWithSubscription> {
                database.beginTransaction()
                try {
                    val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                    try {
                        // Indexes are looked up by name on each run; a column missing from the
                        // table throws here, before any row is read.
                        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
                        val _cursorIndexOfPhoneNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number")
                        val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfUnconfirmedEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unconfirmed_email")
                        val _cursorIndexOfUnconfirmedPhoneNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unconfirmed_phone_number")
                        val _cursorIndexOfUserType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type")
                        // Sized from the cursor's row count; when no row has the id, the loop
                        // never runs and the flow emits an empty list.
                        val _result: MutableList<UserWithSubscription> = ArrayList<UserWithSubscription>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpUser = UserEntity(
                                _cursor.getString(_cursorIndexOfId),
                                if (_cursor.isNull(_cursorIndexOfEmail)) null else _cursor.getString(_cursorIndexOfEmail),
                                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) null else _cursor.getString(_cursorIndexOfPhoneNumber),
                                if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName),
                                if (_cursor.isNull(_cursorIndexOfUnconfirmedEmail)) null else _cursor.getString(_cursorIndexOfUnconfirmedEmail),
                                if (_cursor.isNull(_cursorIndexOfUnconfirmedPhoneNumber)) null else _cursor.getString(_cursorIndexOfUnconfirmedPhoneNumber),
                                _cursor.getString(_cursorIndexOfUserType)
                            )
                            // Runs one extra query per user row inside the same transaction, so
                            // each user and its subscription come from one consistent read.
                            _result.add(UserWithSubscription(_tmpUser, querySubscription(_tmpUser.id)))
                        }
                        // Reached only after every row has been read; an exception from a cursor
                        // read skips it, and endTransaction still runs.
                        database.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }

            // The bound statement outlives each call, so it is released only when this Callable
            // object is finalized.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /** The subscription whose user_id is [userId], or null when there is none. */
    private fun querySubscription(userId: String): SubscriptionEntity? {
        // Unlike getUserById's statement, a new one is acquired on every call and released in the
        // finally below.
        val _statement: SqliteStream = SqliteStream.acquire("SELECT * FROM subscription WHERE user_id = ?", 1)
        _statement.bindString(1, userId)
        val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
        try {
            // An empty cursor means no subscription; when several rows share the user_id, only the
            // first is read.
            if (!_cursor.moveToFirst()) {
                return null
            }
            // canceled_at, platform and ends_at may be null. active, recurrent and trial are
            // stored as integers, where any nonzero value reads as true: 1 gives true, 0 gives
            // false.
            return SubscriptionEntity(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                CursorUtil.getColumnIndexOrThrow(_cursor, "canceled_at").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
                CursorUtil.getColumnIndexOrThrow(_cursor, "platform").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "state")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "duration_unit")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "trial_duration")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "trial_duration_unit")),
                CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "active")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "recurrent")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "trial")) != 0,
                _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "price")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency"))
            )
        } finally {
            // Both run even when a column lookup or read throws, so neither the cursor nor the
            // statement is left open.
            _cursor.close()
            _statement.release()
        }
    }
}
