/*
 * Dependencies exposed by a scoped screen component, plus empty Key and Factory interfaces.
 */
package ru.valnovia.apps.viju

interface ScreenDependencies : ScopedComponent {

    val videoMoments: MainViewModel
    val profileSource: ResourcesProvider
    val navigator: Navigator
    val settings: ImageLoader
    val analytics: PlayerHandle

    interface Key

    interface Factory
}
