package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

/**
 * The offers list as a use case gives it (OffersUseCase): all offers, ordered.
 */
typealias RunnableHandler = OffersSource

/** All offers of the backend (the subscription repository's offers list). */
fun CatalogRepository.getAllOffers(): Flow<List<Offer>> = getOffers()

/** kotlin.comparisons' compareValues under its shrunk name. */
object r85 {
    fun i(a: Int, b: Int): Int = compareValues(a, b)
}
