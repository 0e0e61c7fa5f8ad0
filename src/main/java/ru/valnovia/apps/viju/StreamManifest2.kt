/*
 * Parcelable stream data: an HLS string, an optional sprite and subtitle links.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiStreamManifest(
    val hls: String,
    val sprite: String?,
    val subs: List<SubtitleLink2>,
) : Parcelable
