/*
 * Groups five dependencies that a screen reads by name, declared as read-only properties.
 */
package ru.valnovia.apps.viju

interface ScreenDependencies2 {
    val router: ResourcesProvider
    val presenter: VideoContentRepository
    val resources: EpisodeSelectorViewModel
    val navigation: NavigationProvider
    val tabContentHandler: TabContentHandler
}
