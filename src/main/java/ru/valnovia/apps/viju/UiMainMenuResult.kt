/*
 * Groups the player menu options: video qualities, audio tracks, subtitles and speeds.
 */
package ru.valnovia.apps.viju

data class MainMenuResult(
    val videoQualities: List<PlayerMenuItem>,
    val audios: List<PlayerMenuItem>,
    val subTitles: List<PlayerMenuItem>,
    val speeds: List<PlayerMenuItem>
)
