/*
 * Builds multipart request parts, either from a file's name, bytes and MIME type or from one
 * key-value field.
 */
package ru.valnovia.apps.viju

import okhttp3.MultipartBody

interface FileUploader {
    fun uploadFile(
        name: String,
        data: ByteArray,
        mimeType: String
    ): MultipartBody.Part

    fun uploadFields(fields: Map.Entry<String, Any>): MultipartBody.Part
}
