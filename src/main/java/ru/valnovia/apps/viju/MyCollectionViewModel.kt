package ru.valnovia.apps.viju

/**
 * The collection's view model that FeatureProvider builds: the stored and the network moments, the
 * collection's change events, the sign-in preferences and the resources.
 */
class MyCollectionViewModel(
    val database: VideoMomentStorage,
    val network: VideoMomentStorage,
    val myCollectionContentChanger: Analytics,
    val authPreferences: AuthPreferences,
    val resourcesProvider: ResourcesProvider,
) : ViewModelOwner()
