/*
 * Holds one media item as read-only properties. Only expiresAt, subtitle, tags, imageUrl, genre,
 * channel and studio may be null.
 */
package ru.valnovia.apps.viju

class MediaContentInfo(
    val id: String,
    val contentId: String,
    val contentTitle: String,
    val contentType: String,
    val startPositionMs: Long,
    val durationMs: Long,
    val expiresAt: Long?,
    val title: String,
    val subtitle: String?,
    val tags: Array<String>?,
    val imageUrl: String?,
    val rating: Int,
    val genre: String?,
    val channel: String?,
    val studio: String?,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val isLive: Boolean,
    val isFree: Boolean,
)
