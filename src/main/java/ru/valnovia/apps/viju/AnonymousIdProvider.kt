/*
 * Keeps one anonymous device id per process in the static field AppEventLogger.anonymousDeviceId,
 * backed by a private shared-preferences entry. getAnonymousId fills that field lazily under
 * AppEventLogger.staticLock. It first tries the saved preference value. Only when the field is
 * still null afterwards does it generate a new id and write it back, so later calls and later
 * processes reuse the same value. The static lookup needs no instance, while instances are built
 * only through create.
 */
package ru.valnovia.apps.viju

import android.content.Context
import java.util.UUID
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class AnonymousIdProvider private constructor(context: Context) {
    private val logger: AppEventLogger = AppEventLogger(context, null, null)

    companion object {
        @JvmStatic
        fun create(context: Context): AnonymousIdProvider =
            AnonymousIdProvider(context)

        // Reads the stored id, or creates and stores a new one when none is saved yet.
        @JvmStatic
        fun getAnonymousId(context: Context): String {
            // The unlocked check lets calls after the first return without taking the lock. The
            // second check inside the lock stops two threads that both passed the first one from
            // each creating a different id.
            if (AppEventLogger.anonymousDeviceId == null) {
                synchronized(AppEventLogger.staticLock) {
                    if (AppEventLogger.anonymousDeviceId == null) {
                        // Mode 0 is Context.MODE_PRIVATE. A missing key yields null, which leads
                        // into the creation branch below.
                        val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // Each write to the shared field is guarded by CrashShieldHandler: while
                        // AppEventLogger is flagged as crashing the write is skipped, and any
                        // throwable is passed to handleThrowable instead of propagating.
                        if (!CrashShieldHandler.isObjectCrashing(AppEventLogger::class.java)) {
                            try {
                                AppEventLogger.anonymousDeviceId = stored
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, AppEventLogger::class.java)
                            }
                        }
                        if (AppEventLogger.anonymousDeviceId == null) {
                            // The new id is the literal prefix followed by a 36-character random
                            // UUID string, 38 characters in all.
                            val created = "XZ" + UUID.randomUUID().toString()
                            if (!CrashShieldHandler.isObjectCrashing(AppEventLogger::class.java)) {
                                try {
                                    AppEventLogger.anonymousDeviceId = created
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, AppEventLogger::class.java)
                                }
                            }
                            // The preference is written from the shared field rather than from the
                            // local value, and apply() saves it asynchronously.
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                                .putString("anonymousAppDeviceGUID", AppEventLogger.anonymousDeviceId).apply()
                        }
                    }
                }
            }
            // checkNotNull throws IllegalStateException if the field is still null, as when the
            // crash-shield check skipped both writes.
            return checkNotNull(AppEventLogger.anonymousDeviceId)
        }
    }
}
