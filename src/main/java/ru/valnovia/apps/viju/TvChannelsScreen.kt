package ru.valnovia.apps.viju

/**
 * The TV channels tab of the bottom menu.
 */
class TvChannelsScreen : FragmentScope {
    override val key: String = "TvChannelsFragment"
    override val fragmentProvider: () -> TvChannelsFragment = { TvChannelsFragment() }
}
