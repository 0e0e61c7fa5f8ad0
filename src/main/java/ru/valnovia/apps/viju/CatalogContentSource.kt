package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

class CatalogContentSource(
    private val catalogSource: ContentApi,
    private val channelSource: DualSource
) : ContentListProvider {

    /**
     * The requested movies page is combined with channelSource.get() through u.
     */
    override fun loadContents(page: Int): Flow<List<VideoContent>> {
        return catalogSource.getMoviesPage(page).u(channelSource.get())
    }
}
