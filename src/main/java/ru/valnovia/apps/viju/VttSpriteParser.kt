package ru.valnovia.apps.viju

/**
 * The VTT sprite parser: reads the videos' sprite description files into their preview frames.
 */
class VttSpriteParser : MiniatureParser<@JvmSuppressWildcards List<VttSpriteMiniature>>(SrtSubtitleParser())
