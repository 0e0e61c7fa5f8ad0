package ru.valnovia.apps.viju

/*
 * The content and watching-item fields under the call forms the continue-watching card reads them
 * with (ContinueWatchingAdapter).
 */

fun ProgramContent.duration(): Long = duration

/** The content's shown title: its title, or the English one when that is empty. */
fun ProgramContent.displayTitle(): String = getDisplayTitle()

fun UiWatchingItem.displayTitle(): String? = displayTitle

/** A status object under its Java form (`AvailabilityStatus.UnavailableSoon.INSTANCE`): the object itself. */
val <T : AvailabilityStatus> T.instance: T get() = this
