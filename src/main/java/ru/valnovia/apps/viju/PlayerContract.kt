/*
 * Declares what a player component provides: its state, controls, settings and playlist tabs.
 */
package ru.valnovia.apps.viju

interface PlayerContract : AppComponentBase {

    fun getPlayerState(): PlayerState

    fun getPlayerControls(): MainView

    fun getPlayerSettings(): PlayerSettings

    fun getPlaylist(): List<TabItem>

    interface Marker

    interface Factory
}
