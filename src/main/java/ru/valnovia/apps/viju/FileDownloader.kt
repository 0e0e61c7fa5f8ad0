/*
 * Enqueues a download of the URL given as value with the system download manager, using name as
 * both the notification title and the file name in the public Downloads folder.
 */
package ru.valnovia.apps.viju

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class FileDownloader(private val context: Context): ValueListener{


    override fun onValue(value: String, name: String) {
        val uri = Uri.parse(value)
        // When no DownloadManager is returned, the safe call skips enqueueing without any error.
        ContextHelper.SystemServices.getSystemService(context, DownloadManager::class.java)?.enqueue(DownloadManager.Request(uri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            setTitle(name)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setAllowedOverMetered(true)
            // Mobile data and metered networks are allowed, but roaming is not.
            setAllowedOverRoaming(false)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        })
    }
}
