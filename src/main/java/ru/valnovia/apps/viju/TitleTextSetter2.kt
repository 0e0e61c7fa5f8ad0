/*
 * Sets the host fragment's title text, and does nothing while titleView is null.
 */
package ru.valnovia.apps.viju

class TitleTextSetter2(private val host: FullScreenVideoPlayerFragment) :
    (String) -> Unit {
    override operator fun invoke(title: String) {
        host.titleView?.text = title
    }
}
