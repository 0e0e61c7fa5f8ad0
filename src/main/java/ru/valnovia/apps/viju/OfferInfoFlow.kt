/*
 * Adapts a source of OffersGeneralInfo into a source of UiOffersGeneralInfo. It wraps the
 * downstream collector so that each upstream value becomes exactly one UI value. Only the screen
 * title, bottom text and benefits list are carried over.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.frontendpages.OffersGeneralInfo

class OfferInfoFlow(private val flow: SuspendingSource<OffersGeneralInfo>) :
    SuspendingSource<UiOffersGeneralInfo> {

    class OfferInfoCollector(private val collector: FlowCollector<UiOffersGeneralInfo>) :
        FlowCollector<OffersGeneralInfo> {

        override suspend fun emit(value: OffersGeneralInfo) {
            collector.emit(
                UiOffersGeneralInfo(
                    value.texts.screenTitle, value.texts.bottomText,
                    value.lists.benefits
                )
            )
        }
    }

    override suspend fun collect(collector: FlowCollector<UiOffersGeneralInfo>) {
        flow.collectInto(OfferInfoCollector(collector))
    }
}
