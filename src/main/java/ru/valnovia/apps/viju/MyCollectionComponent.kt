package ru.valnovia.apps.viju

/**
 * Component of the "my collection" tab. Registered under the FavoritesSource key.
 */
interface MyCollectionComponent : AppComponentBase, ScreenDependencies2 {
    fun resourceProvider(): ResourcesProvider
    fun viewModel(): MyCollectionViewModel2
}
