package ru.valnovia.apps.viju

/**
 * The signed-in devices (sessions) screen.
 */
class InfoScreen : FragmentScope {
    override val key: String = "DevicesFragment"

    override val fragmentProvider: () -> DevicesFragment = { DevicesFragment() }
}
