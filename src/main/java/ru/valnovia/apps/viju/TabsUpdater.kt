package ru.valnovia.apps.viju

/**
 * The filters shown were changed in place (their selected items and summary text), so the list is
 * drawn again. The emitted value itself carries nothing.
 */
internal class TabsUpdater(private val fragment: CatalogFilterFragment) : (Any) -> Unit {
    override fun invoke(signal: Any) {
        fragment.adapter.notifyDataSetChanged()
    }
}
