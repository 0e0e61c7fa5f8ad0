/*
 * Describes the catalog filter screen for navigation: each call of its provider builds a fresh
 * CatalogFilterFragment and packs the filter, genres and countries into its arguments bundle.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class CatalogFilterScreen(multipleFilter: UiMultipleFilter, genres: List<GenreDto>, countries: List<CountryDto>) : FragmentScope {
    override val fragmentProvider: () -> CatalogFilterFragment = {
        CatalogFilterFragment().apply {
            arguments = bundleOf("multiple_filter_argument_key" to multipleFilter).apply {
                putParcelableArrayList("genres_key", genres.toArrayList())
                putParcelableArrayList("countries_key", countries.toArrayList())
            }
        }
    }
    override val tag = "CatalogFilterFragment"
}
