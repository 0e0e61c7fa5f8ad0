/*
 * Callback contract reporting an upload's file name, URL, MIME type and error text.
 */
package ru.valnovia.apps.viju

internal interface UploadResultListener : BaseContract {
    fun onUploadResult(fileName: String, fileUrl: String, mimeType: String, error: String)
}
