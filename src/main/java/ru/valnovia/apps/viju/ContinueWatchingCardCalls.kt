package ru.valnovia.apps.viju

import org.joda.time.DateTime

/*
 * The content's fields under the call forms the continue-watching card reads them with
 * (ContinueWatchingAdapter), next to those in ContinueWatchingCalls.
 */

/** The wide image of the content, which the continue-watching card shows. */
fun ProgramContent.imageUrl(): String = background

/**
 * The days left until the content's licence ends (the card compares them with 14 days, as the
 * content card does).
 */
fun ProgramContent.ageRating(): Int = daysToLicenseEnd

/** The days left until the content's licence ends. */
fun ProgramContent.timeLeft(): Int = daysToLicenseEnd

/** The day the content becomes available. */
fun ProgramContent.availableFrom(): DateTime = licenseStartDate

/**
 * Loads the card's image through [imageLoader] ([crossFade] fades it in); [listener] configures
 * the request.
 */
fun LoginTypeConverter.loadImage(
    imageLoader: ImageLoader,
    view: android.widget.ImageView,
    url: String?,
    crossFade: Boolean,
    listener: (ru.valnovia.apps.viju.image.ImageRequestBuilder) -> Unit,
) = imageLoader.loadPoster(view, url, crossFade, listener)
