/*
 * Extends AppComponentBase with three properties, a navigator() call returning a KinomsTabView,
 * and an empty nested Marker interface.
 */
package ru.valnovia.apps.viju

interface AppComponent3 : AppComponentBase {
    val viewModel: CardMovieViewModel
    val resourcesProvider: ResourcesProvider
    val previewImage: ViewHolderFactory

    fun navigator(): KinomsTabView

    interface Marker
}
