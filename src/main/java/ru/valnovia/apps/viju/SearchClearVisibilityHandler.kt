/*
 * Boolean callback that shows or hides the clear-search button with animation.
 */
package ru.valnovia.apps.viju

class SearchClearVisibilityHandler(private val binding: SelectableFilterFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        with(SelectableFilterFragment) { binding.binding.buttonClearSearch.setVisibleAnimated(value) }
    }
}
