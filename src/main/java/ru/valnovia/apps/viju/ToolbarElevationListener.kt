/*
 * Scroll listener that sets the filter container's elevation to zero whenever the first visible
 * item is position 0. It never raises the elevation again, and it does nothing unless the layout
 * manager is a LinearLayoutManager.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFragmentBinding

private class ToolbarElevationListener(
    private val recyclerView: RecyclerView,
    private val binding: SeasonFragmentBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(scrolled: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition()
            ?.takeIf { it == 0 }
            ?.let { binding.filterContainer.elevation = 0f }
    }
}
