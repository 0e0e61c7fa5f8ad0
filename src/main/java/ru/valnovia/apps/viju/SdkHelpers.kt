package ru.valnovia.apps.viju

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.Utility

/**
 * The analytics SDK's small utility checks, as its bundled code calls them.
 */
object SdkUtils {

    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean = Utility.isNullOrEmpty(s)

    @JvmStatic
    fun <T> areObjectsEqual(a: T?, b: T?): Boolean = Utility.areObjectsEqual(a, b)

    /** Whether data processing is restricted for this app, in which case nothing is uploaded. */
    @JvmStatic
    fun isRestricted(): Boolean = Utility.isDataProcessingRestricted
}

/**
 * The analytics SDK's configuration: the application id and context it was initialized with.
 */
object SdkConfig {

    @JvmStatic
    fun getApplicationId(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()
}
