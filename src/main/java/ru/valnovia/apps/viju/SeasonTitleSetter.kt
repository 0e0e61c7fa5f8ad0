/*
 * Sets the given string as the title of the owner's toolbar.
 */
package ru.valnovia.apps.viju

internal class SeasonTitleSetter(private val owner: SeasonFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        with(owner.binding.toolbar) { setTitle(value) }
    }
}
