package ru.valnovia.apps.viju

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Helpers of the support chat's screens (the chat SDK's screens: file viewer, chat input).
 */

/** The blur the file viewer's bars use. */
typealias RenderScriptBlur = eightbitlab.com.blurview.RenderScriptBlur

/**
 * Inflates [layoutId] in the theme style [styleId] and looks its views up with [createBinding].
 */
fun <B> LayoutInflater.inflateItem(
    container: ViewGroup?,
    layoutId: Int,
    styleId: Int,
    createBinding: (View, Int) -> B,
): B {
    val themedInflater = cloneInContext(ContextThemeWrapper(context, styleId))
    val rootView = themedInflater.inflate(layoutId, container, false)
    return createBinding(rootView, styleId)
}

/**
 * Shows this view and hides [other] when [show] is true, the other way round otherwise.
 */
fun View.showInstead(other: View, show: Boolean) {
    visibility = visibleGone(show)
    other.visibility = visibleGone(!show)
}

fun visibleGone(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

/**
 * A screen laid over another takes the touches that land on it, so none reach the screen under it.
 */
fun View.prepareRootView() {
    isClickable = true
    isFocusable = true
}

/**
 * Closes the screen the way the back button does.
 */
fun BaseDialogFragment.dismiss() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}

/**
 * Runs [action] when files may be written to the shared storage: always from Android 10 on, before
 * that with the storage permission, which is asked for otherwise (the user repeats the action once
 * it is granted).
 */
fun Fragment.runActionWithStoragePermission(action: (Context) -> Unit) {
    val context = context ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        action(context)
    } else {
        @Suppress("DEPRECATION")
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST)
    }
}

private const val STORAGE_PERMISSION_REQUEST = 1

/**
 * Offers the file at [url] ([name], of type [mimeType]) to the apps that can share it.
 */
fun Context.shareFile(url: String, name: String, mimeType: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType(mimeType)
        .putExtra(Intent.EXTRA_SUBJECT, name)
        .putExtra(Intent.EXTRA_TEXT, url)
    startActivity(Intent.createChooser(intent, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Downloads the file at [url] into the shared Downloads folder as [name], with the system's
 * download notification.
 */
fun Context.saveFile(url: String, name: String, mimeType: String) {
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(name)
        .setMimeType(mimeType)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)
}
