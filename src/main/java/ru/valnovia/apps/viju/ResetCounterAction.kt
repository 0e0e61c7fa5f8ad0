/*
 * Advances the catalog view model to the next page and loads it, but only while it is on the first
 * page and its offset is exactly 12.
 */
package ru.valnovia.apps.viju

internal class ResetCounterAction(private val target: CatalogFragment) : () -> Unit {
    override fun invoke() {

        with(target.viewModel) {
            if (isFirstPage && offset == 12) {
                page += 1
                loadPage()
            }
        }
    }
}
