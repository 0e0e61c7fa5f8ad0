package ru.valnovia.apps.viju

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's version code, read from the package info; sent as the app version of a session's
 * device info.
 */
class AppVersionCodeProvider(private val context: Context) : CountProvider {
    override fun count(): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
