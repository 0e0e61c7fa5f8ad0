/*
 * Screen entry whose provider creates a new MainFragment on each call, tagged "MainFragment".
 */
package ru.valnovia.apps.viju

class MainFragmentScreen : FragmentScope {
    override val fragmentProvider: () -> MainFragment = { MainFragment() }
    override val tag: String = "MainFragment"
}
