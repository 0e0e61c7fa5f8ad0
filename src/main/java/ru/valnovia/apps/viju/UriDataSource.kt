/*
 * Maps a Uri to a NavCommand, or null when there is none.
 */
package ru.valnovia.apps.viju

import android.net.Uri

public abstract interface UriDataSource {
    public abstract fun resolve(uri: Uri): NavCommand?

    interface Factory
}
