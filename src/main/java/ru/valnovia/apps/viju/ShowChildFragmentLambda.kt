/*
 * Shows a new CatalogDialogFragment in the catalog fragment's child manager and ignores the
 * string.
 */
package ru.valnovia.apps.viju

internal class ShowChildFragmentLambda(private val fragment: CatalogFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        CatalogDialogFragment().show(fragment.childFragmentManager)
    }
}
