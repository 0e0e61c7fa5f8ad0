/*
 * Callback contract that receives a chosen file's name, content type, path and MIME type.
 */
package ru.valnovia.apps.viju

internal interface FileSelectionListener : BaseContract {
    fun onFileChosen(fileName: String, contentType: ContentType, path: String, mimeType: String)
}
