/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection. Any
 * Throwable during the lookup leaves the field null, so callers must check it before invoking.
 */
package ru.valnovia.apps.viju

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

@Suppress("MemberVisibilityCanBePrivate")
object ExecutorCompat {
    @JvmField
    val removeOnCancelPolicyMethod: Method? = run {
        var method: Method? = null
        try {
            method = ScheduledThreadPoolExecutor::class.java.getMethod(
                "setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType
            )
        } catch (ignored: Throwable) {
        }
        method
    }
}
