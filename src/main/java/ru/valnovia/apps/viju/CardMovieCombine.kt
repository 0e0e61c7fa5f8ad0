/*
 * Bundles a video with its user, moments, watching item, related content and collection flag.
 */
package ru.valnovia.apps.viju

internal data class CardMovieCombine(
    val video: ProgramContent,
    val user: UiUser?,
    val videoMoments: List<UiVideoMoment>,
    val watchingItem: UiWatchingItem?,
    val relatedContent: List<ParcelableModel>,
    val isEnableAddVideoToMyCollection: Boolean,
)
