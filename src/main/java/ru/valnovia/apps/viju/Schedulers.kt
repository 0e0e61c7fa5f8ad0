package ru.valnovia.apps.viju

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler

/**
 * The schedulers that TimedTask and ModelPresenter fall back on.
 */
object Schedulers {
    /** Tasks that do not block their thread; nothing is done after them. */
    val defaultScheduler: TaskScheduler = object : TaskScheduler {
        override val taskMode: Int
            get() = 0

        override fun afterTask() {
        }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** RxJava's scheduler on the main thread: the work is posted to the main looper. */
    fun main(): Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.from { mainHandler.post(it) }
}
