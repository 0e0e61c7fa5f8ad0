package ru.valnovia.apps.viju

import java.io.InputStream

/**
 * Reads a sprite description file (cues of a time span and a frame of the sprite image) into
 * its preview frames.
 */
interface SubtitleParser {
    fun parse(inputStream: InputStream?): List<VttSpriteMiniature>
}
