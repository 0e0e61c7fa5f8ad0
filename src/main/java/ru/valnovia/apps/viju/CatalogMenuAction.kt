/*
 * On any received value, inflates the catalog menu into the fragment's toolbar.
 */
package ru.valnovia.apps.viju

internal class CatalogMenuAction(val catalogFragment: CatalogFragment) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        catalogFragment.binding.toolbar.inflateMenu(R.menu.catalog_menu)
    }
}
