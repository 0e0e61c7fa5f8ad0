/*
 * Writes subscription entities into the `subscription` table. The writer built in init holds the
 * insert query and binds each entity field to its placeholder in column order. [handle] runs that
 * writer inside a Room transaction on Room's coroutine executor. One writer is made per DAO and
 * every handle call shares it.
 */
package ru.valnovia.apps.viju

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable

/**
 * DAO over the `subscription` table. Each row refers to its user through user_id.
 */
class SubscriptionDaoImpl(val database: AbstractDatabase) : SubscriptionDao {

    /**
     * Built once in init against the same [database] that handle opens its transaction on.
     */
    val insertionAdapterOfSubscriptionEntity: TypedWriter<SubscriptionEntity>

    init {
        // INSERT OR REPLACE overwrites the row with the same id.
        insertionAdapterOfSubscriptionEntity = object : TypedWriter<SubscriptionEntity>(database) {
            // Fifteen columns and fifteen placeholders. The n-th `?` takes index n in writeBody,
            // so the column list and the bind order must change together.
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `subscription` (`id`,`user_id`,`canceled_at`,`platform`,`state`,`duration`,`duration_unit`,`trial_duration`,`trial_duration_unit`,`ends_at`,`active`,`recurrent`,`trial`,`price`,`price_currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Only canceledAt, platform and endsAt may be null, and they get bindNull. Every other
            // field is bound directly.
            override fun writeBody(statement: StatementExecutor, value: SubscriptionEntity) {
                statement.bindString(1, value.id)
                statement.bindString(2, value.userId)
                // Read once into a local, so the null check and the bind see the same value.
                val _tmpCanceledAt = value.canceledAt
                if (_tmpCanceledAt == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpCanceledAt)
                }
                val _tmpPlatform = value.platform
                if (_tmpPlatform == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpPlatform)
                }
                statement.bindString(5, value.state)
                statement.bindLong(6, value.duration)
                statement.bindString(7, value.durationUnit)
                statement.bindLong(8, value.trialDuration)
                statement.bindString(9, value.trialDurationUnit)
                val _tmpEndsAt = value.endsAt
                if (_tmpEndsAt == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpEndsAt)
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(11, if (value.active) 1L else 0L)
                statement.bindLong(12, if (value.recurrent) 1L else 0L)
                statement.bindLong(13, if (value.trial) 1L else 0L)
                // The price goes in as a REAL; for example 299 is bound as 299.0.
                statement.bindDouble(14, value.price.toDouble())
                statement.bindString(15, value.priceCurrency)
            }
        }
    }

    /** Writes [subscriptionEntity] in a write transaction. */
    override suspend fun handle(subscriptionEntity: SubscriptionEntity) {
        // The true flag marks this as a transaction, so Room runs the callable on its transaction
        // executor and the caller suspends until it returns.
        return CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                insertionAdapterOfSubscriptionEntity.write(subscriptionEntity)
                // Reached only if the write did not throw. Otherwise endTransaction in finally
                // rolls the row back and the exception reaches the caller of handle.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
