package ru.valnovia.apps.viju

import android.content.Context
import android.content.pm.PackageManager
import io.branch.referral.Branch
import io.branch.referral.BranchUtil

/**
 * Settings of the deep-link (Branch) SDK read from the manifest.
 */
object BootstrapSettings {
    private const val TEST_MODE_KEY = "io.branch.sdk.TestMode"

    /**
     * The SDK's test mode: setting it switches the SDK to its test key or back.
     */
    var flag: Boolean = false
        set(value) {
            field = value
            if (value) Branch.enableTestMode() else Branch.disableTestMode()
        }

    /**
     * The test-mode meta-data of the application's manifest; false when it is absent.
     */
    fun readFlag(context: Context): Boolean = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getBoolean(TEST_MODE_KEY, false) ?: false
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The SDK key declared in the manifest (live or test key, by test mode).
     */
    fun readConfig(context: Context): String? = BranchUtil.readBranchKey(context)
}
