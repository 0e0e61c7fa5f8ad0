/*
 * Single-method contract that turns one Uri into another.
 */
package ru.valnovia.apps.viju

import android.net.Uri

interface UriMapper {
    fun map(uri: Uri): Uri
}
