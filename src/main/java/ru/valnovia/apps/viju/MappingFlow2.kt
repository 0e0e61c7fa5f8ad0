/*
 * Wraps an upstream flow and turns each emitted SubscriptionOffer list into an OfferItem list,
 * keeping the order. Every collect call collects the upstream again.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow2(
  private val upstream: Flow<List<SubscriptionOffer>>,
) : Flow<List<OfferItem>> {

  override suspend fun collect(
    downstream: FlowCollector<List<OfferItem>>
  ) {
    upstream.collectInto(MappingCollector(downstream))
  }

  private class MappingCollector(
    private val downstream: FlowCollector<List<OfferItem>>,
  ) : FlowCollector<Any?> {

    override suspend fun emit(
      value: Any?
    ) {
      @Suppress("UNCHECKED_CAST")
      downstream.emit((value as List<SubscriptionOffer>).map { OfferItem(it) })
    }

  }

}
