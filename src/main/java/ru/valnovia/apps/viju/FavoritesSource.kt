package ru.valnovia.apps.viju

/**
 * Registry key of the "my collection" screen component.
 */
typealias FavoritesSource = MyCollectionComponent
