/*
 * Parcelable playlist holding an id, title, image and its video moments.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiPlaylist(
    val id: String,
    val title: String,
    val image: String,
    val videoMoments: List<UiVideoMoment>,
) : Parcelable
