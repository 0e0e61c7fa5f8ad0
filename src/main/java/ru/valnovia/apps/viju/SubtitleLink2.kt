/*
 * Parcelable pair of a language and a URL; toString prints it under the label UiSubtitleLink.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubtitleLink2(val language: String, val url: String) : Parcelable {

    override fun toString(): String = "UiSubtitleLink(language=$language, url=$url)"
}
