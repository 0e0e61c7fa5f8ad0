/*
 * Ignores its argument and resets the owner's item decoration lastLoadedPosition to 0, if a
 * decoration exists.
 */
package ru.valnovia.apps.viju

internal class ResetSelectionHandler(private val owner: CatalogFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        owner.itemDecoration?.let {
            it.lastLoadedPosition = 0
        }
    }
}
