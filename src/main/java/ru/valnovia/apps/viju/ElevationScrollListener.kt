package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFragmentLayoutBinding

class ElevationScrollListener(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val binding: CatalogFragmentLayoutBinding,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reads the layout manager of the list passed at construction, not of the scrolled view.
        val layoutManager = this.recyclerView.layoutManager as? LinearLayoutManager
        val position = layoutManager?.g1()

        // Only position 0 flattens the filter container. A null position from a non-linear layout
        // manager, or any other position, leaves its elevation unchanged.
        if (position == 0) {
            binding.filterContainer.elevation = 0f
        }
    }
}
