/*
 * Provides genres by merging the catalog's genre source with the offer source's secondary source.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

class GenreSource(
        private val catalog: ContentApi,
        private val offerSource: DualSource
) : GenresProvider {

    override fun getGenres(): SuspendingSource<List<Genre>> = catalog.getGenres().mergeWith(offerSource.getSecondary())
}
