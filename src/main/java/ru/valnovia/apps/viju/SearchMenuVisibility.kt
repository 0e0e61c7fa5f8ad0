/*
 * Invoked with a boolean, it shows or hides the search action in the fragment's toolbar menu.
 */
package ru.valnovia.apps.viju

class SearchMenuVisibility(val fragment: SelectableFilterFragment) : (Boolean) -> Unit {
    override operator fun invoke(isVisible: Boolean) {
        fragment.binding.toolbar.getMenu().findItem(R.id.menu_action_search).setVisible(isVisible)
    }
}
