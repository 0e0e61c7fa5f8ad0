package ru.valnovia.apps.viju

import android.os.Parcelable
import org.joda.time.DateTime

/**
 * Content shown on a card: a movie, a serial, a season or an episode.
 */
interface ProgramContent : Parcelable {
    val id: String
    val slug: String
    val title: String
    val titleEn: String
    val poster: String
    val background: String
    val description: String
    val year: Int
    val imdbRating: Float
    val ageLimit: Int
    val duration: Long
    val licenseStartDate: DateTime
    val daysToLicenseStart: Int
    val daysToLicenseEnd: Int
    val countries: List<CodeTitle>
    val genres: List<GenreModel>
    var inUserCollection: Boolean

    /**
     * Availability of the content; implementations whose stored value is unknown fall back to
     * this one, Available.
     */
    val availabilityStatus: AvailabilityStatus
        get() = AvailabilityStatus.Available

    /** The same availability under the name the serial (UiSerial) computes it by. */
    val availabilityKind: AvailabilityStatus
        get() = availabilityStatus

    /** Whether the content is in the user's collection, as the serial (UiSerial) reads it. */
    fun isInUserCollection(): Boolean = inUserCollection

    companion object {
        /** Formats the day a content becomes available (its licence start), e.g. "5 March". */
        val dateFormatter = LicenseStartFormatter
    }
}
