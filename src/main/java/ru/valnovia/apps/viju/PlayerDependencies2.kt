/*
 * Declares three dependencies and a nested Marker interface, extending AppComponentBase.
 */
package ru.valnovia.apps.viju

interface PlayerDependencies2 : AppComponentBase {

    val navigator: VideoPlayerViewModel
    val scheduler: KinomsTabView
    val repository: ViewHolderFactory

    interface Marker
}
