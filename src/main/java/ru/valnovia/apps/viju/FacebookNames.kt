package ru.valnovia.apps.viju

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.Validate
import java.util.concurrent.Executor

/*
 * The Facebook SDK (facebook-core) under the names the Facebook tracker (AnalyticsTracker3) calls
 * it by; each hands on to the SDK's public API.
 */

/**
 * A value the Facebook tracker adds to the parameters of every event it sends (a feature toggle's
 * string value).
 */
typealias EventParameter = String

/**
 * The SDK's app events logger.
 */
typealias FacebookEventsLogger = AppEventsLogger

/**
 * The logger that sends the events (AppEventsLogger itself hands each event to its own
 * implementation).
 */
val AppEventsLogger.impl: AppEventsLogger
    get() = this

object ArgumentValidator {

    /** Throws IllegalArgumentException when [arg] is null or empty. */
    fun notNullOrEmpty(arg: String?, name: String): String = Validate.notNullOrEmpty(arg, name)
}

/**
 * The SDK's settings: its application id and whether it is fully initialized.
 */
object FacebookSdkState {

    var applicationId: String
        get() = FacebookSdk.getApplicationId()
        set(value) = FacebookSdk.setApplicationId(value)

    /** Setting true fully initializes the SDK; it cannot be undone. */
    var fullyInitialized: Boolean
        get() = FacebookSdk.isFullyInitialized()
        set(value) {
            if (value) FacebookSdk.fullyInitialize()
        }

    fun isInitialized(): Boolean = FacebookSdk.isInitialized()
}

object AppActivationTracker {

    /** Reports that the app was activated (AppEventsLogger.activateApp). */
    fun activateApp(application: Application, applicationId: String?) =
        AppEventsLogger.activateApp(application, applicationId)
}

/**
 * The SDK's store of the app's user id.
 */
object UserIdStore {

    /** Whether [initStore] has run in this process. */
    @Volatile
    var initialized: Boolean = false
        private set

    /** Loads the stored user id (reading it waits for the SDK's store to load it). */
    fun initStore() {
        AppEventsLogger.getUserID()
        initialized = true
    }
}

object EventsExecutor {

    /** The SDK's background executor. */
    fun getExecutor(): Executor = FacebookSdk.getExecutor()
}

/**
 * Stores [userId] as the user id the SDK sends with its events (null clears it).
 */
class StoreUserIdTask(private val userId: String?) : Runnable {
    override fun run() = AppEventsLogger.setUserID(userId)
}
