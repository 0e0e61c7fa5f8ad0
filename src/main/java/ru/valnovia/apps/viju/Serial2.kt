/*
 * Serial2 holds one serial's catalogue data, ratings, licence window, cast and seasons, and serves
 * it through ContentItem. It derives its availability from the raw availability string and falls
 * back to combining its seasons' kinds when that string is not recognised. equals and hashCode
 * cover every constructor value, including the mutable collection flag. writeToParcel and
 * CREATOR.createFromParcel must move the same fields in the same order, because a Parcel is read
 * back by position only.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * inUserCollection is the only mutable property. licenseEndDate is private and is read from
 * outside through licenseEnd.
 */
public class Serial2(
    override val id: String,
    override val slug: String,
    public val defaultMomentPlaylistId: String,
    override val title: String,
    override val titleEn: String,
    override val poster: String,
    override val background: String,
    override val description: String,
    override val year: Int,
    public val tagline: String,
    public val synopsis: String,
    override val imdbRating: Float,
    public val imdbRatingVoteCount: Int,
    public val kinopoiskRating: Float,
    public val kinopoiskRatingVoteCount: Int,
    public val releaseDate: String,
    public val summary: String,
    override val ageLimit: Int,
    override val duration: Long,
    override val licenseStartDate: DateTime,
    private val licenseEndDate: DateTime,
    override val daysToLicenseStart: Int,
    override val daysToLicenseEnd: Int,
    public val availability: String,
    override val countries: List<CountryDto>,
    public val actors: List<UiActor>,
    public val directors: List<UserProfile>,
    override val genres: List<GenreModel>,
    override var inUserCollection: Boolean,
    public val seasons: List<Season2>,
) : ContentItem, Parcelable {

    /**
     * Reads the same backing field that setInUserCollection writes, so the new value shows up at
     * once.
     */
    override fun isInUserCollection(): Boolean {
        return inUserCollection
    }

    /**
     * A var named inUserCollection already gets a JVM setter called setInUserCollection(boolean),
     * so this function needs another JVM name to avoid a signature clash. Changing the flag also
     * changes equals and hashCode, so an instance should not be changed while it is a key in a
     * hash-based set or map.
     */
    @JvmName("updateInUserCollection") public fun setInUserCollection(b: Boolean) {
        this.inUserCollection = b
    }

    /** The licence's end (the property itself is private). */
    val licenseEnd: DateTime get() = licenseEndDate

    /**
     * This is computed again on every read, and each read may scan the seasons several times.
     */
    override val availabilityStatus: AvailabilityStatus get() = availabilityKind

    // Falls back to the seasons' availability when the value is not recognised
    public override val availabilityKind: AvailabilityStatus
        get() = AvailabilityStatus.fromValue(availability) ?: run {
            // This branch runs only when fromValue returns null. The checks run in order and the
            // first match wins. For example, seasons [UnavailableSoon, AvailableSoon] skip the
            // first check and give Available on the next. Seasons [Unavailable] or an empty list
            // reach else and give Unavailable.
            when {
                // Any season that is available now makes the whole serial Available, whatever the
                // other seasons are.
                hasSeasonOfKind(AvailabilityStatus.Available) -> AvailabilityStatus.Available
                // One season leaving and another one arriving together count as Available for the
                // serial.
                hasSeasonOfKind(AvailabilityStatus.UnavailableSoon) && hasSeasonOfKind(AvailabilityStatus.AvailableSoon) -> AvailabilityStatus.Available
                // Leaving seasons with none arriving keep the serial marked as leaving soon.
                hasSeasonOfKind(AvailabilityStatus.UnavailableSoon) && !hasSeasonOfKind(AvailabilityStatus.AvailableSoon) -> AvailabilityStatus.UnavailableSoon
                // Arriving seasons with none leaving mark the serial as coming soon.
                hasSeasonOfKind(AvailabilityStatus.AvailableSoon) && !hasSeasonOfKind(AvailabilityStatus.UnavailableSoon) -> AvailabilityStatus.AvailableSoon
                else -> AvailabilityStatus.Unavailable
            }
        }

    /**
     * This is a linear scan that stops at the first season whose derived kind equals kind. It
     * returns false for an empty season list.
     */
    public fun hasSeasonOfKind(kind: AvailabilityStatus): Boolean {
        return seasons.any { it.availabilityKind == kind }
    }

    /**
     * Two serials with the same id but different field values, such as a different
     * inUserCollection flag, compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Serial2) return false

        if (id != other.id) return false
        if (slug != other.slug) return false
        if (defaultMomentPlaylistId != other.defaultMomentPlaylistId) return false
        if (title != other.title) return false
        if (titleEn != other.titleEn) return false
        if (poster != other.poster) return false
        if (background != other.background) return false
        if (description != other.description) return false
        if (year != other.year) return false
        if (tagline != other.tagline) return false
        if (synopsis != other.synopsis) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, and this
        // matches Float.hashCode below.
        if (imdbRating.compareTo(other.imdbRating) != 0) return false
        if (imdbRatingVoteCount != other.imdbRatingVoteCount) return false
        if (kinopoiskRating.compareTo(other.kinopoiskRating) != 0) return false
        if (kinopoiskRatingVoteCount != other.kinopoiskRatingVoteCount) return false
        if (releaseDate != other.releaseDate) return false
        if (summary != other.summary) return false
        if (ageLimit != other.ageLimit) return false
        if (duration != other.duration) return false
        if (licenseStartDate != other.licenseStartDate) return false
        // Reading the private field of other is allowed here because both objects are of the same
        // class.
        if (licenseEndDate != other.licenseEndDate) return false
        if (daysToLicenseStart != other.daysToLicenseStart) return false
        if (daysToLicenseEnd != other.daysToLicenseEnd) return false
        if (availability != other.availability) return false
        // List equality checks elements pairwise and in order, so the same countries in another
        // order compare unequal.
        if (countries != other.countries) return false
        if (actors != other.actors) return false
        if (directors != other.directors) return false
        if (genres != other.genres) return false
        if (inUserCollection != other.inUserCollection) return false
        if (seasons != other.seasons) return false

        return true
    }

    /**
     * This folds the same fields in the same order as equals, so equal objects get equal hashes.
     * Int arithmetic wraps on overflow.
     */
    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + defaultMomentPlaylistId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleEn.hashCode()
        result = 31 * result + poster.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + tagline.hashCode()
        result = 31 * result + synopsis.hashCode()
        result = 31 * result + imdbRating.hashCode()
        result = 31 * result + imdbRatingVoteCount.hashCode()
        result = 31 * result + kinopoiskRating.hashCode()
        result = 31 * result + kinopoiskRatingVoteCount.hashCode()
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + ageLimit.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + licenseStartDate.hashCode()
        result = 31 * result + licenseEndDate.hashCode()
        result = 31 * result + daysToLicenseStart.hashCode()
        result = 31 * result + daysToLicenseEnd.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + countries.hashCode()
        result = 31 * result + actors.hashCode()
        result = 31 * result + directors.hashCode()
        result = 31 * result + genres.hashCode()
        // The Boolean is turned into 1 or 0 before it is mixed into the hash.
        result = 31 * result + (if (inUserCollection) 1 else 0)
        result = 31 * result + seasons.hashCode()

        return result
    }

    /**
     * The output is labelled UiSerial rather than Serial2. It also prints the private
     * licenseEndDate.
     */
    public override fun toString(): String {
        return "UiSerial(id=$id, slug=$slug, defaultMomentPlaylistId=$defaultMomentPlaylistId, title=$title, titleEn=$titleEn, poster=$poster, background=$background, description=$description, year=$year, tagline=$tagline, synopsis=$synopsis, imdbRating=$imdbRating, imdbRatingVoteCount=$imdbRatingVoteCount, kinopoiskRating=$kinopoiskRating, kinopoiskRatingVoteCount=$kinopoiskRatingVoteCount, releaseDate=$releaseDate, summary=$summary, ageLimit=$ageLimit, duration=$duration, licenseStartDate=$licenseStartDate, licenseEndDate=$licenseEndDate, daysToLicenseStart=$daysToLicenseStart, daysToLicenseEnd=$daysToLicenseEnd, availability=$availability, countries=$countries, actors=$actors, directors=$directors, genres=$genres, inUserCollection=$inUserCollection, seasons=$seasons)"
    }

    /**
     * Returning 0 means the parcel declares no file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract that createFromParcel follows, field for field. Adding,
     * removing or reordering a write without the matching read breaks every field that follows it.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(slug)
        out.writeString(defaultMomentPlaylistId)
        out.writeString(title)
        out.writeString(titleEn)
        out.writeString(poster)
        out.writeString(background)
        out.writeString(description)
        out.writeInt(year)
        out.writeString(tagline)
        out.writeString(synopsis)
        out.writeFloat(imdbRating)
        out.writeInt(imdbRatingVoteCount)
        out.writeFloat(kinopoiskRating)
        out.writeInt(kinopoiskRatingVoteCount)
        out.writeString(releaseDate)
        out.writeString(summary)
        out.writeInt(ageLimit)
        out.writeLong(duration)
        // The Joda DateTime values go through Java serialization and are cast back to DateTime
        // when read.
        out.writeSerializable(licenseStartDate)
        out.writeSerializable(licenseEndDate)
        out.writeInt(daysToLicenseStart)
        out.writeInt(daysToLicenseEnd)
        out.writeString(availability)
        // Each list is written as its size followed by its elements, each of which writes itself.
        // The reader rebuilds it with List(size) and calls the element's CREATOR that many times.
        out.writeInt(countries.size)
        for (element in countries) {
            element.writeToParcel(out, flags)
        }
        out.writeInt(actors.size)
        for (element in actors) {
            element.writeToParcel(out, flags)
        }
        out.writeInt(directors.size)
        for (element in directors) {
            element.writeToParcel(out, flags)
        }
        out.writeInt(genres.size)
        for (element in genres) {
            element.writeToParcel(out, flags)
        }
        // The flag is stored as the int 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (inUserCollection) 1 else 0)
        out.writeInt(seasons.size)
        for (element in seasons) {
            element.writeToParcel(out, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Serial2> = object : Parcelable.Creator<Serial2> {
            // Kotlin evaluates constructor arguments from left to right, so the reads happen in
            // the order of writeToParcel. A null string read fails on !!, and a serialized value
            // that is not a DateTime fails at the cast.
            public override fun createFromParcel(source: Parcel): Serial2 {
                return Serial2(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readFloat(),
                    source.readInt(),
                    source.readFloat(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readLong(),
                    source.readSerializable() as DateTime,
                    source.readSerializable() as DateTime,
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    List(source.readInt()) { CountryDto.CREATOR.createFromParcel(source) },
                    List(source.readInt()) { UiActor.CREATOR.createFromParcel(source) },
                    List(source.readInt()) { UserProfile.CREATOR.createFromParcel(source) },
                    List(source.readInt()) { GenreModel.CREATOR.createFromParcel(source) },
                    source.readInt() != 0,
                    List(source.readInt()) { Season2.CREATOR.createFromParcel(source) },
                )
            }

            // This returns an array of the requested size that is filled with nulls, for the
            // framework to fill in.
            public override fun newArray(size: Int): Array<Serial2?> {
                return arrayOfNulls<Serial2>(size)
            }
        }
    }
}
