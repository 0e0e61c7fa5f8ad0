package ru.valnovia.apps.viju

/**
 * The parser the network content data source reads the sprite description files of the videos
 * with (into [T], the preview frames).
 */
open class MiniatureParser<T>(val parser: SubtitleParser)
