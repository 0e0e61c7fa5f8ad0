/*
 * Wraps an upstream flow of catalog lists and re-emits each list once. On page 1 only, it puts a
 * title item in front whose text depends on the view model's content type. Other pages pass
 * through unchanged.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatalogItemsFlow(
        private val upstream : Flow<List<ParcelableModel>>,
        val page: Int,
        private val viewModel: CatalogViewModel) : Flow<List<ParcelableModel>> {

    override suspend fun collect(collector: FlowCollector<List<ParcelableModel>>) {
        upstream.collect { value ->
            // The first page starts with a title describing the content type
            val items = if (page == 1) {
                listOf(UiCatalogTitle(viewModel.resourcesProvider.getString(
                        (viewModel.multipleFilter ?: UiMultipleFilter.DEFAULT_FILTERED).let {
                            when(it.typeContent) {
                                UiMultipleFilter.TypeContent.FILMS -> R.string.catalog__movies_type_text
                                UiMultipleFilter.TypeContent.SERIES -> R.string.catalog__serials_type_text
                                else -> error("Current content type [$viewModel] not support!")
                            }
                        }
                        )
                )) + value
            } else {
                value
            }
            collector.emit(items)
        }
    }
}
