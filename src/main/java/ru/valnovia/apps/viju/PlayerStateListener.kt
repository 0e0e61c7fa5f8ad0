/*
 * Receives player state one property per call: URL, language, bitrate map, position and title.
 */
package ru.valnovia.apps.viju

/**
 * Обновляет текущие свойства проигрывателя
 */
interface PlayerStateListener {
    fun setUrl(url: String)
    fun setLanguage(language: String)
    fun setBitrates(bitrates: Map<Bitrate, Float>)
    fun setPosition(pos: Long)
    fun setTitle(title: String)
}
