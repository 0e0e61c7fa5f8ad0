package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Main page row with a horizontal list of video moments.
 */
@Parcelize
data class VideoMomentsList(val videoMoments: List<UiVideoMoment>) : ParcelableItem
