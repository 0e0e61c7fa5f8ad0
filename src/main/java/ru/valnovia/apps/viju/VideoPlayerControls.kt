/*
 * Contract that extends BaseContract with calls to show and hide the player controls.
 */
package ru.valnovia.apps.viju

interface VideoPlayerControls : BaseContract {

    fun showControls()

    fun hideControls()
}
