package ru.valnovia.apps.viju

import android.content.Context
import io.branch.referral.Branch

/**
 * The deep-link (Branch) SDK instance of the process, created once by the application.
 */
object Bootstrap {
    /**
     * Version tag of the SDK.
     */
    @JvmField
    val URL_PREFIX: String = Branch.getSdkVersionNumber()

    /**
     * Null until the application has created the instance.
     */
    @JvmStatic
    var instance: Branch? = null

    /**
     * Initialises the SDK with the given key (the manifest key when it is null or invalid) and
     * returns its instance.
     */
    @JvmStatic
    fun create(context: Context, branchKey: String?): Branch =
        if (branchKey != null) Branch.getAutoInstance(context, branchKey) else Branch.getAutoInstance(context)
}
