/*
 * Implements SubscriptionService with fixed data: getOffers returns one hard-coded offer, and
 * processReceipt, getPaytureUrl and getOffer each throw IllegalStateException, so any caller that
 * reaches them fails.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import ru.vellanix.apps.tv1000play.model.subscription.model.request.GetPaytureRequest
import ru.vellanix.apps.tv1000play.model.subscription.model.request.PaytureUrl
import ru.vellanix.apps.tv1000play.model.subscription.model.request.ProcessReceiptRequest

class FakeSubscriptionService : SubscriptionService {
    override suspend fun processReceipt(request: ProcessReceiptRequest): Subscription {
        throw IllegalStateException("Not yet implemented")
    }

    override suspend fun getOffers(): List<Offer> {
        // The single offer is a 30-day auto-pay subscription at 299 RUB through the google payment
        // system with a 14-day trial, and its regional settings are null or empty with
        // defaultRegionId 0.
        return listOf(
            Offer(
                id = "bb6bd125-559f-4058-b9d4-c99bc2c9320e",
                paymentSystemName = "google",
                price = 299f,
                currency = "RUB",
                subscriptionDuration = 30,
                subscriptionDurationUnits = "day",
                subscriptionTitle = "фильмы и сериалы по подписке",
                subscriptionDescription = "",
                trialDuration = 14,
                trialDurationUnits = "day",
                paymentSystemType = "valnovia_viju_trial_sub_3",
                isAutopay = true,
                defaultRegionId = 0,
                regionToOfferSettings = null,
                regionSpecific = listOf(),
                period = "На 30 дней",
                trialInfo = "14 дней за 1Р, далее 30 дней за 299Р",
                available = true
            )
        )
    }

    override suspend fun getPaytureUrl(request: GetPaytureRequest): PaytureUrl {
        throw IllegalStateException("Not yet implemented")
    }

    /**
     * Ids are not looked up in the getOffers list, and every id throws.
     */
    override suspend fun getOffer(id: String): Offer {
        throw IllegalStateException("Not yet implemented")
    }
}
