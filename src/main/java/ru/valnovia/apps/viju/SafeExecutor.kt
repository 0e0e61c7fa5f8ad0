package ru.valnovia.apps.viju

import android.util.Log

/**
 * Runs work whose input may be broken: a failure is logged with the priority [logPriority] (one of
 * [Log]'s levels) and gives null.
 */
open class SafeExecutor(private val logPriority: Int) {

    fun <T> tryOrNull(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        Log.println(logPriority, javaClass.simpleName, Log.getStackTraceString(e))
        null
    }
}
