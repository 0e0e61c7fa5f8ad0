package ru.valnovia.apps.viju

/**
 * Subscription offer as the UI shows it; [OfferUi] holds it under its own field names.
 */
typealias SubscriptionOffer = OfferUi

/**
 * Builds an offer from the names the offer mapper uses: the currency symbol goes to priceCurrency,
 * the trial period unit to trialDurationUnit, the linked Payture product id to linkedOfferId, the
 * main-page banner button text to buttonText and the offer image to mobileBannerBackground.
 */
operator fun OfferUi.Companion.invoke(
    id: String,
    platform: AuthProvider,
    price: Long,
    currencySymbol: String,
    duration: Long,
    durationUnit: TimeMapper,
    title: String,
    description: String?,
    trialDuration: Long,
    trialPeriodUnit: TimeMapper,
    platformSubscriptionId: String,
    trialAvailable: Boolean,
    position: Int,
    backgroundUrl: String?,
    webBenefits: List<String>?,
    mobileTitle: String?,
    mobilePrice: String?,
    markedBest: Boolean?,
    productId: String,
    mainBannerButton: String,
    offerImage: String
): OfferUi = OfferUi(
    id = id,
    platform = platform,
    price = price,
    priceCurrency = currencySymbol,
    duration = duration,
    durationUnit = durationUnit,
    title = title,
    description = description,
    trialDuration = trialDuration,
    trialDurationUnit = trialPeriodUnit,
    platformSubscriptionId = platformSubscriptionId,
    trialAvailable = trialAvailable,
    position = position,
    backgroundUrl = backgroundUrl,
    webBenefits = webBenefits,
    mobileTitle = mobileTitle,
    mobilePrice = mobilePrice,
    markedBest = markedBest,
    linkedOfferId = productId,
    buttonText = mainBannerButton,
    mobileBannerBackground = offerImage
)

/** Length of the paid period, in [periodUnit]s. */
val OfferUi.period: Long get() = duration

/** Unit of [period]. */
val OfferUi.periodUnit: TimeMapper get() = durationUnit

/** Length of the trial, in [trialPeriodUnit]s. */
val OfferUi.trialPeriod: Long get() = trialDuration

/** Unit of [trialPeriod]. */
val OfferUi.trialPeriodUnit: TimeMapper get() = trialDurationUnit

/** Currency symbol of the price. */
val OfferUi.currency: String get() = priceCurrency

/** Where the offer is bought (Google Play, Payture web payment, ...). */
val OfferUi.provider: AuthProvider get() = platform
