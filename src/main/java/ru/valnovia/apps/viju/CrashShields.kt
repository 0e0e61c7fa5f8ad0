package ru.valnovia.apps.viju

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Crash shield checks of the bundled SDK code: an object (or class) that once crashed is skipped
 * from then on, and a throwable caught in shielded code is handed over instead of propagating.
 */
object CrashShield {

    @JvmStatic
    fun isIgnored(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun reportCrash(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}

/**
 * The same crash shield under the names the uploader and indexing code use; [enabled] switches
 * the shield on or off.
 */
object CrashReporter {

    var enabled: Boolean = false
        set(value) {
            field = value
            if (value) CrashShieldHandler.enable() else CrashShieldHandler.disable()
        }

    @JvmStatic
    fun isIgnored(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun reportCrash(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)

    /** Reports a throwable caught in shielded code. */
    @JvmStatic
    fun a(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)

    /** Whether shielded code of this object is skipped. */
    @JvmStatic
    fun b(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)
}

/**
 * The same crash shield under the names the billing, install and preference code use.
 */
object CrashGuard {

    @JvmStatic
    fun isCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isBlocked(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isDisabled(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)

    @JvmStatic
    fun handle(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}

/** Whether shielded code of this object (or class) is skipped after an earlier crash. */
fun isIgnored(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

/** Hands a throwable caught in shielded code to the crash shield. */
fun reportCrash(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
