/*
 * Uri.Builder callback that appends two fixed path segments in order.
 */
package ru.valnovia.apps.viju

import android.net.Uri

class AppendPathSegments(first: String, second: String) : (Uri.Builder) -> Unit {
    private final val first: String
    private final val second: String

    init {
        this.first = first
        this.second = second
    }

    /**
     * appendPath encodes each segment, so first "a" and second "b" add "/a/b" to the path.
     */
    override fun invoke(builder: Uri.Builder) {
        builder.appendPath(first)
        builder.appendPath(second)
    }
}
