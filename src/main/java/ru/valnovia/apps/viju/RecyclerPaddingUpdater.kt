package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFragmentLayoutBinding

/**
 * Runs once the filter container is measured: the list's top padding grows by the container's
 * height, so the first items start below it, and only then the videos adapter is attached.
 */
internal class RecyclerPaddingUpdater(
    private val binding: CatalogFragmentLayoutBinding,
    private val recyclerView: RecyclerView,
    private val fragment: CatalogFragment
) : Runnable {
    override fun run() {
        val top = binding.filterContainer.measuredHeight + recyclerView.paddingTop
        recyclerView.setPadding(recyclerView.paddingLeft, top, recyclerView.paddingRight, recyclerView.paddingBottom)
        recyclerView.adapter = fragment.videosAdapter
    }
}
