package ru.valnovia.apps.viju

import androidx.lifecycle.Observer
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.inject.Deferred

/** Runs critical sections of the event store (CriticalSection is the library's). */
interface CriticalSectionGuard : SynchronizationGuard

/**
 * Uploads stored events: failures go back to [eventStore], dropped events are counted in
 * [healthMetrics].
 */
class EventUploader(
    @JvmField val eventStore: EventStore,
    @JvmField val healthMetrics: HealthMetrics,
) {
    /** Counts dropped events per log source and reason. */
    class HealthMetrics(private val store: ClientHealthMetricsStore) {
        fun recordEventDropped(count: Int, reason: DroppedEvent.Reason, logSource: String) =
            store.recordLogEventDropped(count.toLong(), reason.reason, logSource)
    }
}

/** Why an event was dropped, as the client metrics report it. */
class DroppedEvent private constructor() {
    enum class Reason(@JvmField val reason: LogEventDropped.Reason) {
        REASON_UNKNOWN(LogEventDropped.Reason.REASON_UNKNOWN),
        MESSAGE_TOO_OLD(LogEventDropped.Reason.MESSAGE_TOO_OLD),
        CACHE_FULL(LogEventDropped.Reason.CACHE_FULL),
        PAYLOAD_TOO_BIG(LogEventDropped.Reason.PAYLOAD_TOO_BIG),
        MAX_RETRIES_REACHED(LogEventDropped.Reason.MAX_RETRIES_REACHED),
        INVALID_PAYLOD(LogEventDropped.Reason.INVALID_PAYLOD),
        SERVER_ERROR(LogEventDropped.Reason.SERVER_ERROR),
    }
}

/** Told when scheduling an event finished: null on success, else the failure. */
fun interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}

/** A crash report ready to send (its JSON) with the id of the session it belongs to. */
class ReportConfig(@JvmField val report: String, @JvmField val sessionId: String)

/** Turns a report into the bytes sent. */
fun interface ReportTransform {
    fun transform(config: ReportConfig): ByteArray
}

/** Sends crash reports; a report goes out as its JSON in UTF-8. */
object ReportSender {
    @JvmField
    val reportTransform = ReportTransform { it.report.toByteArray(Charsets.UTF_8) }
}

/** The handler of a deferred value that does nothing (for a value nobody waits for). */
object OptionalValueProvider {
    @JvmField
    val NOOP_HANDLER: Deferred.DeferredHandler<Any> = Deferred.DeferredHandler { }
}

/** A function of one value (androidx's Function). */
interface ValueFunction<I, O> : androidx.arch.core.util.Function<I, O>

/** An open database whose compiled statements are [SqlStatement]s. */
interface SqlDatabase : SupportSQLiteDatabase {
    override fun compileStatement(sql: String): SqlStatement
}

/** A compiled statement of [SqlDatabase]. */
interface SqlStatement : SupportSQLiteStatement

/** Statements waiting for a database. */
object DatabaseStatements {
    /** SQL to compile on the database once it is open, with its bind arguments in order. */
    class PendingStatement(@JvmField val sql: String) {
        @JvmField
        val bindArgs: MutableList<Any?> = ArrayList()
    }
}

/** Observer of a value's changes (androidx's Observer). */
interface ChangeObserver<T> : Observer<T>

/** Marks the app's callback objects. */
interface ActionCallback

/** Kotlin's equality for Java callers: both null, or equals. */
object KotlinIntrinsics {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

/** A location as latitude and longitude in degrees. */
class Coordinates(@JvmField val latitude: Double, @JvmField val longitude: Double)
