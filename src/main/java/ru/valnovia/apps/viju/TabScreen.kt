/*
 * A tab screen whose provider builds a new TabFragment on every call.
 */
package ru.valnovia.apps.viju

class TabScreen : Screen {

    override val fragmentProvider: () -> TabFragment = { TabFragment() }

    override val screenName: String
        get() = "TabFragment"
}
