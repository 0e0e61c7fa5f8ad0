/*
 * Builds the app's Room database by hand. createOpenHelper creates, drops and validates five
 * tables through a RoomOpenHelper delegate, and createInvalidationTracker watches the same five
 * names. Each DAO accessor either returns a fixed object made with the database or creates its DAO
 * lazily under a lock and keeps it in a volatile field. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file. A change to any CREATE statement has to be
 * mirrored in onValidateSchema, dropAllTables, clearAllTables, the tracker's table list and the
 * identity hash.
 */
package ru.vellanix.apps.tv1000play.middleware.database.core

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.valnovia.apps.viju.ChannelDao
import ru.valnovia.apps.viju.FavoriteDao
import ru.valnovia.apps.viju.GenreDao
import ru.valnovia.apps.viju.HandlerDao
import ru.valnovia.apps.viju.ProfileDao
import ru.valnovia.apps.viju.QueueRepository
import ru.valnovia.apps.viju.SubscriptionDaoImpl
import ru.valnovia.apps.viju.SuspendHandler
import ru.valnovia.apps.viju.UserDaoImpl
import ru.valnovia.apps.viju.VideoDao
import ru.valnovia.apps.viju.VideoMomentDao

/**
 * Implementation of [ProductXDatabase] in the form Room generates it: schema version 5 (the last
 * migration is VideoMomentMigration4To5), the tables the DAOs read and write, and one DAO instance
 * per accessor, created on first use.
 */
class ProductXDatabase_Impl : ProductXDatabase() {

    @Volatile
    private var _profileDao: ProfileDao? = null

    /**
     * Filled lazily by sessionDao() with the same locked, volatile pattern as _profileDao.
     */
    @Volatile
    private var _sessionDao: SuspendHandler? = null

    @Volatile
    private var _videoDao: VideoDao? = null

    @Volatile
    private var _videoMomentDao: VideoMomentDao? = null

    // No caller uses a member of these DAOs, so they have no queries.
    private val _channelDao = object : ChannelDao {}
    private val _genreDao = object : GenreDao {}
    private val _programDao = object : QueueRepository {}
    private val _favoriteDao = object : FavoriteDao {}
    private val _handlerDao = object : HandlerDao {}

    /**
     * Room calls this while the database is built; nothing is opened here, and the tables are only
     * touched when the returned helper first opens the file.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(5) is the version RoomOpenHelper compares with the file's, and the two hashes
        // are checked against the row in room_master_table.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(5) {
            // Runs only for a new file; IF NOT EXISTS keeps a partly created file from failing.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `email` TEXT, `phone_number` TEXT, `name` TEXT, `unconfirmed_email` TEXT, `unconfirmed_phone_number` TEXT, `user_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `canceled_at` TEXT, `platform` TEXT, `state` TEXT NOT NULL, `duration` INTEGER NOT NULL, `duration_unit` TEXT NOT NULL, `trial_duration` INTEGER NOT NULL, `trial_duration_unit` TEXT NOT NULL, `ends_at` TEXT, `active` INTEGER NOT NULL, `recurrent` INTEGER NOT NULL, `trial` INTEGER NOT NULL, `price` REAL NOT NULL, `price_currency` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `year` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `genres` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // in_user_collection has DEFAULT 0, which its validator entry must also declare
                // ("0") or validation reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_moment` (`id` TEXT NOT NULL, `content_id` TEXT NOT NULL, `content_title` TEXT NOT NULL, `content_type` TEXT NOT NULL, `start_offset` INTEGER NOT NULL, `end_offset` INTEGER NOT NULL, `duration` INTEGER, `title` TEXT NOT NULL, `description` TEXT, `moment_playlist_ids` TEXT NOT NULL, `content_poster` TEXT, `content_year` INTEGER NOT NULL, `preview` TEXT, `hls` TEXT, `logo` TEXT, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `in_user_collection` INTEGER NOT NULL DEFAULT 0, `content_in_user_collection` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_moment_like` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The master table and its hash row come last, so a later open can compare the
                // stored hash with IDENTITY_HASH.
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            // Used when a destructive migration is run; all five tables go, then registered
            // callbacks are told.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `user`")
                db.execSQL("DROP TABLE IF EXISTS `subscription`")
                db.execSQL("DROP TABLE IF EXISTS `video`")
                db.execSQL("DROP TABLE IF EXISTS `video_moment`")
                db.execSQL("DROP TABLE IF EXISTS `video_moment_like`")
                // mCallbacks is null when the builder got no callbacks, hence the safe call.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // Only forwards to callbacks; the tables themselves come from createAllTables.
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // mDatabase and invalidation tracking are set up before any onOpen callback runs, so
            // callbacks see a ready database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Removes Room's FTS content-sync triggers before migrations run.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Checks the tables in order and returns the first failure, since ?: moves on only
            // when validateTable gives null. Example: if `video` lacks `genres`, user and
            // subscription pass, video returns the invalid result and video_moment is never read;
            // all five matching falls through to a valid result.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // A primaryKeyPosition of 1 marks `id` as the single primary key column, and 0
                // marks every other column.
                return validateTable(db, "user", listOf(
                    column("id", "TEXT", true, 1), column("email", "TEXT", false, 0),
                    column("phone_number", "TEXT", false, 0), column("name", "TEXT", false, 0),
                    column("unconfirmed_email", "TEXT", false, 0), column("unconfirmed_phone_number", "TEXT", false, 0),
                    column("user_type", "TEXT", true, 0)))
                    ?: validateTable(db, "subscription", listOf(
                        column("id", "TEXT", true, 1), column("user_id", "TEXT", true, 0),
                        column("canceled_at", "TEXT", false, 0), column("platform", "TEXT", false, 0),
                        column("state", "TEXT", true, 0), column("duration", "INTEGER", true, 0),
                        column("duration_unit", "TEXT", true, 0), column("trial_duration", "INTEGER", true, 0),
                        column("trial_duration_unit", "TEXT", true, 0), column("ends_at", "TEXT", false, 0),
                        column("active", "INTEGER", true, 0), column("recurrent", "INTEGER", true, 0),
                        column("trial", "INTEGER", true, 0), column("price", "REAL", true, 0),
                        column("price_currency", "TEXT", true, 0)))
                    ?: validateTable(db, "video", listOf(
                        column("id", "TEXT", true, 1), column("title", "TEXT", true, 0),
                        column("poster", "TEXT", true, 0), column("year", "INTEGER", true, 0),
                        column("content_type", "TEXT", true, 0), column("genres", "TEXT", true, 0)))
                    ?: validateTable(db, "video_moment", listOf(
                        column("id", "TEXT", true, 1), column("content_id", "TEXT", true, 0),
                        column("content_title", "TEXT", true, 0), column("content_type", "TEXT", true, 0),
                        column("start_offset", "INTEGER", true, 0), column("end_offset", "INTEGER", true, 0),
                        column("duration", "INTEGER", false, 0), column("title", "TEXT", true, 0),
                        column("description", "TEXT", false, 0), column("moment_playlist_ids", "TEXT", true, 0),
                        column("content_poster", "TEXT", false, 0), column("content_year", "INTEGER", true, 0),
                        column("preview", "TEXT", false, 0), column("hls", "TEXT", false, 0),
                        column("logo", "TEXT", false, 0), column("season", "INTEGER", true, 0),
                        column("episode", "INTEGER", true, 0), column("in_user_collection", "INTEGER", true, 0, "0"),
                        column("content_in_user_collection", "INTEGER", true, 0)))
                    ?: validateTable(db, "video_moment_like", listOf(column("id", "TEXT", true, 1)))
                    ?: RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, LEGACY_HASH)
        // The file name comes from the Room config; a null name gives an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // Which SQLite helper is built depends on the factory in the config.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views, so both maps stay empty.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // These names must match createAllTables, or observers of a table left out here are never
        // notified of its changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "subscription", "video", "video_moment", "video_moment_like")
    }

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All five DELETEs share one transaction, so an exception commits none of them.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `user`")
            _db.execSQL("DELETE FROM `subscription`")
            _db.execSQL("DELETE FROM `video`")
            _db.execSQL("DELETE FROM `video_moment`")
            _db.execSQL("DELETE FROM `video_moment_like`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs after a failure too; the full WAL checkpoint writes the emptied pages into the
            // main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, for example when clearAllTables is called within another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * There are no type converters, auto-migration specs or auto-migrations, so Room gets empty
     * collections from these three methods.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    override fun profileDao(): ProfileDao {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        _profileDao?.let { return it }
        synchronized(this) {
            // Checks again under the lock, so two threads that both passed the fast path create
            // only one UserDaoImpl.
            return _profileDao ?: UserDaoImpl(this).also { _profileDao = it }
        }
    }

    override fun sessionDao(): SuspendHandler {
        _sessionDao?.let { return it }
        synchronized(this) {
            // Same double check as profileDao, so only one SubscriptionDaoImpl is created.
            return _sessionDao ?: SubscriptionDaoImpl(this).also { _sessionDao = it }
        }
    }

    /**
     * These five accessors return the fixed objects made with the database, so no lock is needed.
     */
    override fun channelDao(): ChannelDao = _channelDao

    override fun genreDao(): GenreDao = _genreDao

    override fun programDao(): QueueRepository = _programDao

    override fun favoriteDao(): FavoriteDao = _favoriteDao

    override fun handlerDao(): HandlerDao = _handlerDao

    /** DAO over the `video` table. */
    fun videoDao(): VideoDao {
        _videoDao?.let { return it }
        synchronized(this) {
            // Same double-checked creation as profileDao, so every caller shares one VideoDao.
            return _videoDao ?: VideoDao(this).also { _videoDao = it }
        }
    }

    /** DAO over the `video_moment` table. */
    fun videoMomentDao(): VideoMomentDao {
        _videoMomentDao?.let { return it }
        synchronized(this) {
            // Same double-checked creation, so every caller shares one VideoMomentDao.
            return _videoMomentDao ?: VideoMomentDao(this).also { _videoMomentDao = it }
        }
    }

    private companion object {
        /**
         * Must equal the hash that createAllTables stores; a file holding a different hash fails
         * to open.
         */
        const val IDENTITY_HASH = "5d1f0c6e3a8b4f27b9e2c4d6a1f08e53"
        /**
         * Same value as IDENTITY_HASH, so the legacy check accepts exactly the same files.
         */
        const val LEGACY_HASH = "5d1f0c6e3a8b4f27b9e2c4d6a1f08e53"

        /**
         * Every expected column is marked as created from the entity; only in_user_collection
         * passes a defaultValue.
         */
        fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String? = null) =
            TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY)

        /** Null when the table on disk matches the expected columns, else the failed result. */
        fun validateTable(db: SupportSQLiteDatabase, table: String, columns: List<TableInfo.Column>): RoomOpenHelper.ValidationResult? {
            // The expected table has no foreign keys and no indices, so the table on disk must
            // have none either to compare equal.
            val _info = TableInfo(table, columns.associateBy { it.name }, HashSet(), HashSet())
            val _existing = TableInfo.read(db, table)
            return if (_info != _existing) {
                // The message holds both the expected and the found TableInfo, so a failed open
                // shows which column differs.
                RoomOpenHelper.ValidationResult(false, "$table(${ProductXDatabase::class.java.name}).\n Expected:\n$_info\n Found:\n$_existing")
            } else {
                null
            }
        }
    }
}
