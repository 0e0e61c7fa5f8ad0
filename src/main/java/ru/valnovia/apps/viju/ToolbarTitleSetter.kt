/*
 * Sets the similar-content fragment's toolbar title to the given string.
 */
package ru.valnovia.apps.viju

class ToolbarTitleSetter(private val owner: SimilarContentFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        owner.binding.toolbar.setTitle(title)
    }

}
