package ru.valnovia.apps.viju

/*
 * The default callbacks of the moment list item (VideoMomentItemDelegate): an item without the
 * action ignores it.
 */

/** Tells that a moment was watched for a time (ms). */
typealias LongConsumer = (UiVideoMoment, Long) -> Unit

/** The default click action. */
object NoOpConsumer1 : (UiVideoMoment) -> Unit {
    override fun invoke(videoMoment: UiVideoMoment) {}
}

/** The default "moment played" callback. */
object NoOpConsumer2 : (UiVideoMoment) -> Unit {
    override fun invoke(videoMoment: UiVideoMoment) {}
}

/** The default remove callback. */
object NoOpRemoveCallback : (UiVideoMoment) -> Unit {
    override fun invoke(videoMoment: UiVideoMoment) {}
}
