package ru.valnovia.apps.viju

import android.content.Context
import org.joda.time.format.DateTimeFormat

/*
 * The names the episode row (EpisodeItemDelegate) uses, handed on to what the contents have.
 */

/** The content's availability. */
fun ProgramContent.getAvailabilityStatus(): AvailabilityStatus = availabilityStatus

/** The episode's preview picture. */
val ItemDetails.previewUrl: String get() = preview

/** The picture url at width 200 (ContentMapper.truncateTo200Chars). */
fun String.truncateTo200Chars(): String = ContentMapper.truncateTo200Chars(this)

/** A quantity string of this context's resources, formatted with [formatArgs]. */
fun Context.getQuantityString2(id: Int, quantity: Int, vararg formatArgs: Any?): String =
    resources.getQuantityString(id, quantity, *formatArgs)

/** Formats the day a content's licence starts as day and month name, e.g. "5 March". */
object LicenseStartFormatter {
    private val formatter = DateTimeFormat.forPattern("d MMMM")

    fun format(content: ProgramContent): String = content.licenseStartDate.toString(formatter)
}
