/*
 * Copies the content behind a URI into the app's cache directory and returns a file URI to the
 * copy. URIs already under the cache are returned unchanged, and a missing input stream raises
 * FileReadException.
 */
package ru.valnovia.apps.viju

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

class CachingUriResolver(context: Context) : UriMapper {

    private val contentResolver: ContentResolver = context.contentResolver
    private val cacheDir: File = context.cacheDir

    override fun map(uri: Uri): Uri {
        // if file was copied into the cache - no need to copy it again
        if (uri.toString().startsWith("file://" + cacheDir.absolutePath)) return uri
        val cachedUri = contentResolver.openInputStream(uri).use {
            if (it == null) throw FileReadException("Can't read file: $uri")
            val displayName = UriUtils.getDisplayName(contentResolver, uri)
            val newFileName = System.currentTimeMillis().toString() + displayName.hashCode()
            val dotPos = displayName.indexOf('.')
            // Replaces everything before the first dot with the generated name, so "clip.v2.mp4"
            // keeps ".v2.mp4". A name without a dot becomes just the generated name.
            val extension = if (dotPos != -1) displayName.replaceRange(0, dotPos, newFileName) else newFileName
            // If the combined name resolves outside the cache directory, the bare generated name
            // is used instead.
            val file = File(cacheDir, extension).let { candidate ->
                if (candidate.canonicalFile.parentFile == cacheDir.canonicalFile) candidate else File(cacheDir, newFileName)
            }
            file.outputStream().use { out -> it.copyTo(out) }
            Uri.fromFile(file)
        }
        return cachedUri ?: throw RuntimeException("Something wrong with caching file")
    }
}
