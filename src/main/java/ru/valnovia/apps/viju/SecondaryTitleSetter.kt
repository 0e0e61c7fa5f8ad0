/*
 * Sets the playlist page fragment's toolbar title to the given string.
 */
package ru.valnovia.apps.viju

class SecondaryTitleSetter(private val owner: PlaylistPageFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        owner.binding.toolbar.setTitle(title)
    }

}
