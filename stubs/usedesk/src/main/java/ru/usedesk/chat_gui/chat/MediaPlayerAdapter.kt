/*
 * Stand-in for the Usedesk chat SDK's media player adapter (ru.usedesk:chat_gui), which no Maven
 * registry serves, under the names of the SDK's release build that the app's code uses (c, a). It
 * keeps the one media that is playing; handing over another cancels the one before.
 */
package ru.usedesk.chat_gui.chat

import android.view.ViewGroup

class MediaPlayerAdapter {

    /** The kinds of media. */
    enum class c {
        AUDIO,
        VIDEO,
    }

    var container: ViewGroup? = null
        private set
    var url: String? = null
        private set
    var name: String? = null
        private set
    var kind: c? = null
        private set
    private var onCancel: (() -> Unit)? = null

    /**
     * Plays [url] (named [name]) of [kind] in [container]; the media played before is cancelled.
     */
    fun a(container: ViewGroup, url: String, name: String, kind: c, onCancel: () -> Unit, onProgress: (Int) -> Unit) {
        this.onCancel?.invoke()
        this.container = container
        this.url = url
        this.name = name
        this.kind = kind
        this.onCancel = onCancel
    }
}
