/*
 * Shows or hides the filter's search container according to the content state, and moves the
 * keyboard with it. While loading, both the container and the keyboard are hidden. When the state
 * is empty, both are shown.
 */
package ru.valnovia.apps.viju

class SearchVisibilityHandler(private val fragment: SelectableFilterFragment) : Function1<ContentState2, Unit> {
    override fun invoke(it: ContentState2) {
        val binding = fragment.binding

        when (it) {
            is ContentState2.Loading -> {
                binding.searchContainer.show(false)
                binding.searchView.hideKeyboard()
            }

            is ContentState2.Empty -> {
                binding.searchContainer.show(true)
                binding.searchView.showKeyboard()
            }
        }
    }
}
