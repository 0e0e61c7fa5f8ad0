/*
 * Adds one app event to the shared event store under the store's lock, then either flushes the
 * queue at once or makes sure a delayed flush has been scheduled. It flushes right away when the
 * flush mode is not 2 and the store holds more events than the threshold. Otherwise, if no
 * scheduled flush is recorded, it schedules the queue's flush runnable on the queue's executor and
 * records it as scheduledFlush, so later events find it and don't schedule another. Each access to
 * AppEventQueue is wrapped so that CrashShield can skip it or receive its errors.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import com.facebook.appevents.AppEvent

class AppEventFlushTask constructor(
    private val accessTokenAppIdPair: ApplicationKey,
    private val appEvent: AppEvent
) :
    Runnable {
    override fun run() {
        // If CrashShield ignores this task, the event is neither stored nor flushed.
        if (CrashShield.isIgnored(this)) {
            return
        }

        try {
            val eventStore = AppEventQueue.getEventStore(
                AppEventQueue.INSTANCE
            )
            synchronized(eventStore) {
                // When the store has no events entry for the key, the safe call adds nothing.
                eventStore.getEventsFor(accessTokenAppIdPair)?.addEvent(appEvent)
            }
            // The threshold is 100, or 0 when CrashShield ignores AppEventQueue. For example, 101
            // stored events flush now, while 100 go on to scheduling. When the flush mode is 2,
            // the count never triggers a flush.
            if (EventsLogger.Companion.getFlushMode() != 2 &&
                AppEventQueue.getEventStore(
                    AppEventQueue.INSTANCE
                ).countEvents() >
                if (CrashShield.isIgnored(
                        AppEventQueue::class.java
                    )) 0 else 100
            ) {
                AppEventQueue.flush(
                    FlushReason.EVENT_THRESHOLD
                )
            } else {
                var scheduledFlush: ScheduledFuture<*>? = null
                if (!CrashShield.isIgnored(
                        AppEventQueue::class.java
                    )) {
                    try {
                        scheduledFlush = AppEventQueue.scheduledFlush
                    } catch (th: Throwable) {
                        CrashShield.reportCrash(
                            th,
                            AppEventQueue::class.java
                        )
                        scheduledFlush = null
                    }
                }
                // A new flush is scheduled only when none is recorded, so a burst of events shares
                // one pending 15-second flush.
                if (scheduledFlush == null) {
                    var executor: ScheduledExecutorService? = null
                    if (!CrashShield.isIgnored(
                            AppEventQueue::class.java
                        )) {
                        try {
                            executor = AppEventQueue.executor
                        } catch (th2: Throwable) {
                            CrashShield.reportCrash(
                                th2,
                                AppEventQueue::class.java
                            )
                            executor = null
                        }
                    }
                    var flushRunnable: Runnable? = null
                    if (!CrashShield.isIgnored(
                            AppEventQueue::class.java
                        )) {
                        try {
                            flushRunnable = AppEventQueue.flushRunnable
                        } catch (th3: Throwable) {
                            CrashShield.reportCrash(
                                th3,
                                AppEventQueue::class.java
                            )
                        }
                    }
                    val schedule: ScheduledFuture<*> = executor!!.schedule(
                        flushRunnable,
                        15,
                        TimeUnit.SECONDS
                    )
                    if (!CrashShield.isIgnored(
                            AppEventQueue::class.java
                        )) {
                        try {
                            // The recorded future is what the null check above reads when the next
                            // event arrives.
                            AppEventQueue.scheduledFlush = schedule
                        } catch (th4: Throwable) {
                            CrashShield.reportCrash(
                                th4,
                                AppEventQueue::class.java
                            )
                        }
                    }
                }
            }
        } catch (th5: Throwable) {
            // Any throwable from the steps above is reported against this task rather than passed
            // to the caller.
            CrashShield.reportCrash(th5, this)
        }
    }
}
