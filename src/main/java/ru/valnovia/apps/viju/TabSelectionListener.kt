/*
 * Selects the tab at the emitted position. The value must be a Number, otherwise the cast throws.
 */
package ru.valnovia.apps.viju

class TabSelectionListener(private val fragment: CatalogFilterFragment) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val position = (it as Number).toInt()
        fragment.binding.tab.selectTab(position, false, false)
    }
}
