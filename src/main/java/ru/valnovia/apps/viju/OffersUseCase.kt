/*
 * Takes all offers from the catalog repository and wraps that flow in OffersFlow. OffersFlow
 * routes each upstream emission through OffersMapCollector, which passes the list with an
 * OffersPriceComparator to p30.c0 before it reaches the downstream collector. The mapped flow and
 * the background scheduler then go to qa3.u.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.offer.Offer

class OffersUseCase(
    private val repository: CatalogRepository,
    private val schedulers: ConfigProvider
) : RunnableHandler {
    override fun getOffers(): Flow<List<Offer>> =
        qa3.u(
            OffersFlow(
                repository.getAllOffers()
            ), schedulers.background())

    internal class OffersFlow(private val upstream: Flow<Any?>) : Flow<List<Offer>> {
        override suspend fun collect(collector: FlowCollector<List<Offer>>) =
            upstream.collect(OffersMapCollector(collector))

        internal class OffersMapCollector(
            private val collector: FlowCollector<List<Offer>>
        ) : FlowCollector<Any?> {
            // Each upstream value is cast to List<Offer>; a null or non-list value makes the cast
            // throw, and that ends the collection.
            override suspend fun emit(value: Any?) = collector.emit(p30.c0(value as List<Offer>, OffersPriceComparator()))
        }
    }

    /**
     * Compares two offers only by their position fields, through r85.i.
     */
    internal class OffersPriceComparator : Comparator<Offer> {
        override fun compare(o: Offer, o1: Offer): Int {
            return r85.i(o.position, o1.position)
        }
    }
}
