package ru.valnovia.apps.viju

/**
 * Selects the tab of the emitted index (the content type's ordinal) without animation.
 */
internal class SelectionUpdater(private val fragment: CatalogFilterFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.binding.tab.selectTab(index, false, false)
    }
}
