package ru.valnovia.apps.viju

/**
 * Component of the TV channels tab: its view model (TvChannelsViewModel) and what the channel list
 * draws with.
 */
interface TvChannelsComponent : AppComponentBase {
    fun viewModel(): TvChannelsViewModel
    fun imageLoader(): ImageLoader
    fun resourcesProvider(): ResourcesProvider
}
