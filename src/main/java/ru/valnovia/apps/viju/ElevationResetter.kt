/*
 * Callback that sets the toolbar elevation to zero and gives the filter container the elevation
 * passed in.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding.CatalogFragmentLayoutBinding

internal class ElevationResetter(
    private val binding: CatalogFragmentLayoutBinding,
    private val elevation: Float
) : () -> Unit {
    override fun invoke() {
        binding.toolbar.elevation = .0f
        binding.filterContainer.elevation = elevation
    }
}
