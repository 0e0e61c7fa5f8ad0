package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/*
 * The Facebook SDK's URI helper and crash shield under the names WebAuthDialog uses.
 */

/** An https URI of an authority and a path with the bundle as its query (Utility.buildUri). */
object UriBuilder {
    @JvmStatic
    fun build(authority: String, path: String, params: Bundle?): Uri = Utility.buildUri(authority, path, params)
}

/** The Graph API version that dialog paths start with (FacebookSdk). */
object ApiVersion {
    @JvmStatic
    fun version(): String = FacebookSdk.getGraphApiVersion()
}

/** The SDK's crash shield: an object that once crashed is skipped, and its throwables are kept. */
object ExceptionGuard {
    @JvmStatic
    fun isDisabled(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun handle(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}
