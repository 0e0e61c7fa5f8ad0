package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

// Extension forms of the mappers in ContentMappersKt / ContentMappersKt2, as Kotlin callers write them.

/** Moment as shown in lists. */
fun VideoMoment.toMomentDto(): UiVideoMoment = ContentMappersKt.toMomentDto(this)

/** Shown moment back to the stored moment. */
fun UiVideoMoment.toVideoMoment(): VideoMoment = ContentMappersKt.toVideoMoment(this)

/** Moment as the preview of its content. */
fun VideoMoment.toMomentPreview(): MediaContentInfo = ContentMappersKt.toMomentPreview(this)

/** Catalog item of a movie or serial; other types throw IllegalStateException. */
fun VideoContent.toPlayable(): ViewBindingHolder<out ProgramContent> = toPlayable(this)

/** [content] with its genres replaced by [genres]; only movies and serials carry genres to replace. */
@Suppress("UNCHECKED_CAST")
fun <T : Content> ContentMapper.withGenres(content: T, genres: List<Genre>): T = when (content) {
    is Movie -> content.copy(genres = genres) as T
    is Serial -> content.copy(genres = genres) as T
    else -> content
}
