/*
 * Stand-in for the chat screen's player model of the Usedesk chat SDK's screens
 * (ru.usedesk:chat_gui), which no Maven registry serves, under the names of the SDK's release build
 * that the app's code uses (a, a.a, a.a_2, a.b). It keeps what the chat screen plays over its
 * conversation: nothing, or a video in the video player, with whether it plays full screen and the
 * video's address and title. The state changes only by the updates handed to [j].
 */
package ru.usedesk.chat_gui.chat

open class a {
    /**
     * What the screen plays: nothing, or a video in the video player.
     */
    enum class a {
        NONE,
        VIDEO_EXO_PLAYER,
    }

    /** The player's modes as the defaults name them. */
    object a_2 {
        @JvmField
        val NONE = a.NONE
    }

    /**
     * The player's state: its mode, whether it plays full screen, the video's address and title.
     */
    data class b(
        val mode: a = a.NONE,
        val fullscreen: Boolean = false,
        val videoUrl: String = "",
        val videoTitle: String = "",
    ) {
        /** A copy with the mode, full screen, address and title given. */
        fun a(mode: a, fullscreen: Boolean, videoUrl: String, videoTitle: String): b =
            copy(mode = mode, fullscreen = fullscreen, videoUrl = videoUrl, videoTitle = videoTitle)
    }

    var state: b = b()
        private set

    /**
     * Applies [update] to the player's state.
     */
    fun j(update: (b) -> Any?) {
        state = update(state) as b
    }
}
