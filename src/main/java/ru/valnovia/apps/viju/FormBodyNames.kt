package ru.valnovia.apps.viju

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/*
 * okhttp's members under the names FormBody uses.
 */

/** The media type a content type's text names (okhttp's toMediaType). */
fun MediaType.Companion.a(mediaType: String): MediaType = mediaType.toMediaType()
