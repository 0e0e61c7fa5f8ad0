/*
 * Maps backend offer, video and user models into UI and analytics types. Offers become
 * SubscriptionOffer values whose productId is picked from the Payture-platform offers in the same
 * list. Videos and quality offsets map by exact type or key, and any other input throws
 * IllegalStateException through error. Users become UiUser, with pending contact changes taking
 * precedence.
 */
package ru.valnovia.apps.viju

import kotlin.math.floor
import ru.vellanix.apps.tv1000play.model.models.auth.User
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.offer.Offer
import ru.valnovia.apps.viju.AuthProvider.PaytureProvider

/**
 * Stores itemId with its provider list under the item_id key and returns the same builder for
 * chaining.
 */
inline fun putItemId(holder: TagMapBuilder, itemId: String, list: List<AnalyticProvider>): TagMapBuilder {
    holder.value.put("item_id", AnalyticValue(itemId, list))
    return holder
}

/**
 * Returns a fixed Genre with hard-coded id, title and slug, and with empty genreId and image.
 */
fun actionGenre() = Genre(
    id = "bd520d2a-c72f-418a-8b18-125469aa19b3",
    title = "Боевик",
    slug = "boevik",
    genreId = "",
    image = ""
)

fun familyGenre() = Genre(
    id = "7f8aef4c-dc41-4d10-8c46-f7545f2df3d5",
    title = "Семейный",
    slug = "semeynyy",
    genreId = "",
    image = ""
)

/**
 * The price is floored and then truncated to a whole number, so 299.99 becomes 299. The offer
 * image falls back to backgroundUrl and then to an empty string.
 */
inline fun toOfferInfo(offer: Offer, offers: List<Offer>): SubscriptionOffer = SubscriptionOffer(
    id = offer.id,
    platform = AuthProvider.fromKey(offer.platform),
    price = floor(offer.price).toFloat().toLong(),
    currencySymbol = Currency.fromCode(offer.priceCurrency).symbol,
    duration = offer.duration,
    durationUnit = offer.durationUnit.toUnit(),
    title = offer.title,
    description = offer.description,
    trialDuration = offer.trialDuration,
    trialPeriodUnit = offer.trialDurationUnit.toUnit(),
    platformSubscriptionId = offer.platformSubscriptionId ?: "",
    trialAvailable = offer.trialAvailable,
    position = offer.position,
    backgroundUrl = offer.backgroundUrl,
    webBenefits = offer.webBenefits,
    mobileTitle = offer.mobileTitle,
    mobilePrice = offer.mobilePrice,
    markedBest = offer.markedBest,
    productId = if (offers.isNotEmpty()) {
        // Only offers whose platform key resolves to PaytureProvider are candidates. The first
        // choice is a candidate listing this offer's id among its alternatives, then one marked
        // best, then the first candidate.
        val ottOffers = offers.filter { offerItem -> AuthProvider.fromKey(offerItem.platform) == PaytureProvider }
        (ottOffers.firstOrNull { offerItem -> offerItem.alternativeOffersIds?.contains(offer.id) == true }
            ?: ottOffers.firstOrNull { offerItem -> offerItem.markedBest == true }
            ?: ottOffers.first()).id
    } else { offer.id },
    mainBannerButton = offer.texts?.mainPageBannerButton ?: "",
    offerImage = offer.images?.mainPageOfferVertical ?: offer.backgroundUrl ?: ""
)

/**
 * Picks the catalog item by runtime type: a Movie maps through toDetails and a Serial through
 * toDetailsDefault.
 */
fun toPlayable(video: VideoContent): ViewBindingHolder<out ProgramContent> = when (video) {
    is Movie -> CatalogMovieItem(movie = video.toDetails())
    is Serial -> CatalogSerialItem(video.toDetailsDefault())
    else -> error("Current video [$video] not support!")
}

/**
 * Accepts exactly three offset keys; for example, offset_720 yields Q720.
 */
fun qualityFromOffset(offset: String) = when (offset) {
    "offset_480" -> VideoQuality.Q480
    "offset_720" -> VideoQuality.Q720
    "offset_1080" -> VideoQuality.Q1080
    else -> error("Current quality [$offset] is not supported!")
}

fun User.toProfileState() = UiUser(
    id = id,
    email = if (unconfirmedEmail.isNullOrEmpty()) {
        email ?: ""
    } else {
        unconfirmedEmail
    },
    phone = if (unconfirmedPhoneNumber.isNullOrEmpty()) {
        phoneNumber ?: ""
    } else {
        unconfirmedPhoneNumber
    },
    emailConfirmed = unconfirmedEmail.isNullOrEmpty(),
    phoneConfirmed = unconfirmedPhoneNumber.isNullOrEmpty(),
    false,
    type = if (userType == "partner") {
        UserType.Partner
    } else {
        UserType.Default
    },
    subscription = subscription?.toSubscriptionModel(),
    isCached = isCached
)
inline fun createDefaultParams(start: Int?,  top: Int? = null, end: Int?,  bottom: Int? = null) : VideoMomentPadding {
    return VideoMomentPadding(null,top,null,bottom)
}
