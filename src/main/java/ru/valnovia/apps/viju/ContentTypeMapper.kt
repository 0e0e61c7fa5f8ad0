/*
 * Converts between UI content objects, ContentKind, model ContentType and lowercase name strings.
 * Unsupported inputs throw IllegalStateException instead of returning a default.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.ContentType

object ContentTypeMapper {

    /**
     * A when expression takes the first matching branch, so a more specific type must stay above
     * any broader type it extends.
     */
    fun toKind(mp: ProgramContent) = when (mp) {
        is UiMovie -> ContentKind.MOVIE
        is UiSerial -> ContentKind.SERIAL
        is UiContent ->ContentKind.SEASON
        is ItemDetails -> ContentKind.EPISODE
        else -> error("Current content type [$mp] not support!")
    }

    @JvmStatic
    fun toModelType(ap: ContentKind) = when (ap) {
        ContentKind.EPISODE -> ContentType.EPISODE
        ContentKind.SEASON -> ContentType.SEASON
        ContentKind.SERIAL -> ContentType.SERIAL
        ContentKind.MOVIE -> ContentType.MOVIE
    }

    @JvmStatic
    fun fromName(s: String): ContentKind = when(s) {
        "movie" -> ContentKind.MOVIE
        "serial" -> ContentKind.SERIAL
        "season" -> ContentKind.SEASON
        "episode" -> ContentKind.EPISODE
        else -> error("Current content type [$s] not support!")
    }

}
