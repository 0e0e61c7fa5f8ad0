/*
 * Holds only a string id; as a data class, its equality and hash follow that id.
 */
package ru.valnovia.apps.viju

internal data class VideoMomentDislikeEntity(val id: String)
