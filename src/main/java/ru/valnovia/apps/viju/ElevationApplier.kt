package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFragmentLayoutBinding

/**
 * The list was scrolled down under the toolbar: the toolbar takes the given elevation and the
 * filter container loses its own (the counterpart of [ElevationResetter]).
 */
internal class ElevationApplier(
    private val binding: CatalogFragmentLayoutBinding,
    private val elevation: Float
) : () -> Unit {
    override fun invoke() {
        binding.toolbar.elevation = elevation
        binding.filterContainer.elevation = .0f
    }
}
