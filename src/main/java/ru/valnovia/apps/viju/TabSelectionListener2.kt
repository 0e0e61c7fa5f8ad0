/*
 * Handles tab selection by switching the catalog filter's content type, storing the selected index
 * and refreshing the filters.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTabView

internal class TabSelectionListener2 (
    private val owner: CatalogFilterFragment
) : VijuTabView.TabCallback {
    override fun onTabSelected(tab: String, i: Int) {
        val fragment = owner
        val companion = CatalogFilterFragment.Companion
        val viewModel = fragment.viewModel
        // The tab index is used directly as a ContentType ordinal, so the tab order must match the
        // enum's declaration order.
        val contentType = ContentType.values()[i]

        val uimultifilter = UiMultipleFilter.copyWith(viewModel.multipleFilter, contentType)
        viewModel.multipleFilter = uimultifilter
        viewModel.selectedIndexState.setValue(i)
        viewModel.updateFilters(uimultifilter)
    }
}
