package ru.vellanix.apps.tv1000play.model.models.offer

/**
 * An offer described in the payment system's terms (as FakeSubscriptionService gives it): the
 * payment system is the offer's platform, its type the store product, the period and the trial
 * text the mobile title and price. The trial is available only on an available offer with a
 * trial. Autopay and the region settings have no place in an offer and are not kept.
 */
fun Offer(
    id: String,
    paymentSystemName: String,
    price: Float,
    currency: String,
    subscriptionDuration: Long,
    subscriptionDurationUnits: String,
    subscriptionTitle: String,
    subscriptionDescription: String?,
    trialDuration: Long,
    trialDurationUnits: String,
    paymentSystemType: String,
    isAutopay: Boolean,
    defaultRegionId: Int,
    regionToOfferSettings: Any?,
    regionSpecific: List<Any>,
    period: String,
    trialInfo: String,
    available: Boolean,
): Offer = Offer(
    id = id,
    platform = paymentSystemName,
    price = price,
    priceCurrency = currency,
    duration = subscriptionDuration,
    durationUnit = subscriptionDurationUnits,
    title = subscriptionTitle,
    description = subscriptionDescription,
    trialDuration = trialDuration,
    trialDurationUnit = trialDurationUnits,
    platformSubscriptionId = paymentSystemType,
    trialAvailable = available && trialDuration > 0,
    position = 0,
    mobileTitle = period,
    mobilePrice = trialInfo,
)
