/*
 * Holds a movie's details for the UI and makes them Parcelable by hand. writeToParcel writes each
 * field in a fixed order, and CREATOR.createFromParcel reads them back in that same order, passing
 * them positionally to the constructor. Dates go through Java serialization, each list is written
 * as its size followed by items handled by the element type's own parcel code, and the collection
 * flag is stored as an int. Adding, removing or reordering a field needs the same change in both
 * places. availabilityStatus is derived from the raw availability string.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class UiMovie(
    override val id: String,
    override val slug: String,
    val defaultMomentPlaylistId:String,
    override val title: String,
    override val titleEn: String,
    override val poster: String,
    override val background: String,
    override val description: String,
    override val year: Int,
    val tagline: String,
    val synopsis: String,
    override val imdbRating: Float,
    val imdbRatingVoteCount: Int,
    val kinopoiskRating: Float,
    val kinopoiskRatingVoteCount: Int,
    val releaseDate: String,
    val summary: String,
    override val ageLimit: Int,
    override val duration: Long,
    override val licenseStartDate: DateTime,
    val licenseEndDate: DateTime,
    override val daysToLicenseStart: Int,
    override val daysToLicenseEnd: Int,
    val availability: String,
    override val countries: List<CodeTitle>,
    val actors: List<UiActor>,
    val directors: List<UserProfile>,
    override val genres: List<GenreModel>,
    override var inUserCollection: Boolean,
) : ProgramContent {
    /**
     * When fromValue returns null for the availability string, the default from ProgramContent is
     * used.
     */
    override val availabilityStatus: AvailabilityStatus
        get() = AvailabilityStatus.fromValue(availability) ?: super.availabilityStatus

    /**
     * The write order must match the constructor argument order used in createFromParcel, since
     * one field out of place shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(slug)
            writeString(defaultMomentPlaylistId)
            writeString(title)
            writeString(titleEn)
            writeString(poster)
            writeString(background)
            writeString(description)
            writeInt(year)
            writeString(tagline)
            writeString(synopsis)
            writeFloat(imdbRating)
            writeInt(imdbRatingVoteCount)
            writeFloat(kinopoiskRating)
            writeInt(kinopoiskRatingVoteCount)
            writeString(releaseDate)
            writeString(summary)
            writeInt(ageLimit)
            writeLong(duration)
            // DateTime goes through Java serialization; createFromParcel casts it back with as
            // DateTime.
            writeSerializable(licenseStartDate)
            writeSerializable(licenseEndDate)
            writeInt(daysToLicenseStart)
            writeInt(daysToLicenseEnd)
            writeString(availability)
            // Each list is written as its size followed by its items
            writeInt(countries.size)
            countries.forEach { it.writeToParcel(this, flags) }
            writeInt(actors.size)
            actors.forEach { it.writeToParcel(this, flags) }
            writeInt(directors.size)
            directors.forEach { it.writeToParcel(this, flags) }
            writeInt(genres.size)
            genres.forEach(){it.writeToParcel(this, flags)}
            // Written as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (inUserCollection) 1 else 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<UiMovie> {
        override fun createFromParcel(parcel: Parcel): UiMovie {
            // Arguments are read in write order and passed by position. Each string is asserted
            // non-null with !!, so a null string in the parcel throws.
            return UiMovie(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as DateTime,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<CodeTitle>(size).apply {
                        // Each list reads its size first and then that many items; with a size of
                        // 2, two CodeTitle entries are read before the actors size.
                        repeat(size) { add(CodeTitle.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<UiActor>(size).apply {
                        repeat(size) { add(UiActor.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<UserProfile>(size).apply {
                        repeat(size) { add(UserProfile.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<GenreModel>(size).apply {
                        repeat(size) { add(GenreModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<UiMovie?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

}
