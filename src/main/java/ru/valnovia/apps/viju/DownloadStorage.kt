/*
 * Storage contract for downloads: attachment state keyed by download id and event lists keyed by
 * podcast URL, plus file deletion, modification time and URI resolution.
 */
package ru.valnovia.apps.viju

import android.net.Uri

interface DownloadStorage {

  fun saveInfo(downloadId: String, downloadInfo: AttachmentState)

  fun loadInfo(downloadId: String): AttachmentState?

  fun saveItem(podcastUrl: String, item: OutgoingEvent)

  fun updateItem(podcastUrl: String, item: OutgoingEvent)

  fun loadItems(podcastUrl: String): List<OutgoingEvent>?

  fun deleteFile(filePath: Uri)

  fun getLastModified(filePath: String): Long

  fun resolveUri(filePath: Uri): Uri
}
