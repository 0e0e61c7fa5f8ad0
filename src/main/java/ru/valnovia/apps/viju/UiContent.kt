/*
 * Holds one catalog item's full details for display and passes them between Android components as
 * a Parcelable. It exposes its fields under ProgramContent's names and works out an availability
 * status from the availability string or, failing that, from its offers. It writes and reads
 * itself field by field in one fixed order that the writer and its creator must share. Nested
 * lists go as an int count followed by each element's own parcel form.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * Every string parameter is non-null and must stay so, because the creator reads each one with !!
 * and throws on a null.
 */
class UiContent(
        override val id: String,
        override val slug: String,
        val defaultMomentPlaylistId: String,
        override val title: String,
        override val titleEn: String,
        override val poster: String,
        override val background: String,
        override val description: String,
        val minAge: Int,
        val tagline: String,
        val synopsis: String,
        val rating: Float,
        val votesCount: Int,
        val averageScore: Float,
        val ratingCount: Int,
        val releaseDate: String,
        val summary: String,
        override val year: Int,
        val durationMillis: Long,
        override val licenseStartDate: DateTime,
        @JvmField
        val licenseEndDate: DateTime,
        val ratingCode: Int,
        val seasonsCount: Int,
        val availability: String,
        val categories: List<CodeTitle>,
        val persons: List<UiActor>,
        val images: List<UserProfile>,
        val seasons: List<GenreModel>,
        var isFavorite: Boolean,
        val position: Int,
        val offers: List<ItemDetails>
) : ProgramContent {

    /*
     * The content's fields under ProgramContent's names; the days to the licence's start and end
     * are the two numbers that follow the licence dates.
     */
    override val ageLimit: Int get() = minAge
    override val imdbRating: Float get() = rating
    override val duration: Long get() = durationMillis
    override val daysToLicenseStart: Int get() = ratingCode
    override val daysToLicenseEnd: Int get() = seasonsCount
    override val countries: List<CodeTitle> get() = categories
    override val genres: List<GenreModel> get() = seasons
    /**
     * Reads and writes isFavorite, so marking the content as in the user's collection also changes
     * what writeToParcel stores.
     */
    override var inUserCollection: Boolean
        get() = isFavorite
        set(value) {
            isFavorite = value
        }
    /**
     * A getter with no backing field, so the status is worked out again on each read from
     * availability and offers.
     */
    override val availabilityStatus: AvailabilityStatus get() = availabilityType

    /**
     * The status named by availability wins when AvailabilityStatus.fromValue returns one;
     * otherwise the offers decide, and an Available offer comes first. Without one,
     * UnavailableSoon alone gives UnavailableSoon and AvailableSoon alone gives AvailableSoon. No
     * offer of either kind, including an empty offers list, gives Unavailable.
     */
    val availabilityType: AvailabilityStatus
        get() {
            var ml: AvailabilityStatus? = AvailabilityStatus.fromValue(availability)
            if (ml == null) {
                ml = AvailabilityStatus.Available.instance
                // Example: fromValue gives null and the offers have types [UnavailableSoon]. There
                // is no Available offer, the check below passes because AvailableSoon is missing,
                // and the first branch returns UnavailableSoon.
                if (!hasOfferOfType(ml)) {
                    val unavailableSoon = AvailabilityStatus.UnavailableSoon.instance
                    // offers of both kinds keep the content available
                    if (!hasOfferOfType(unavailableSoon) || !hasOfferOfType(AvailabilityStatus.AvailableSoon.instance)) {
                        ml = if (hasOfferOfType(unavailableSoon) && !hasOfferOfType(AvailabilityStatus.AvailableSoon.instance)) {
                            unavailableSoon
                        } else {
                            if (hasOfferOfType(AvailabilityStatus.AvailableSoon.instance) && !hasOfferOfType(
                                            unavailableSoon)) {
                                AvailabilityStatus.AvailableSoon.instance
                            } else {
                                // Reached only when neither soon type is present, since the case
                                // with both never enters this block.
                                AvailabilityStatus.Unavailable.instance
                            }
                        }
                    }
                }
            }
            return ml
        }

    /**
     * Compares each offer's availabilityType with == and stops at the first match; an empty offers
     * list gives false.
     */
    fun hasOfferOfType(type: AvailabilityStatus): Boolean {
        return offers.find { offer -> (offer.availabilityType == type) } != null
    }

    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The order of the writes here is the parcel format. Adding, removing or moving one field
     * means making the same change in UiContentCreator.createFromParcel, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(slug)
            writeString(defaultMomentPlaylistId)
            writeString(title)
            writeString(titleEn)
            writeString(poster)
            writeString(background)
            writeString(description)
            writeInt(minAge)
            writeString(tagline)
            writeString(synopsis)
            writeFloat(rating)
            writeInt(votesCount)
            writeFloat(averageScore)
            writeInt(ratingCount)
            writeString(releaseDate)
            writeString(summary)
            writeInt(year)
            writeLong(durationMillis)
            // DateTime goes through Java serialization, and the creator casts the result back to
            // DateTime.
            writeSerializable(licenseStartDate)
            writeSerializable(licenseEndDate)
            writeInt(ratingCode)
            writeInt(seasonsCount)
            writeString(availability)
            // The creator reads an int count before each list's elements, so the lists must go in
            // the order categories, persons, images, seasons, and then offers after isFavorite and
            // position.
            val categoriesIterator = ListWriter.writeSizeAndIterate(categories, out)
            while (categoriesIterator.hasNext()) categoriesIterator.next().writeToParcel(out, flags)
            val personsIterator = ListWriter.writeSizeAndIterate(persons, out)
            while (personsIterator.hasNext()) personsIterator.next().writeToParcel(out, flags)
            val imagesIterator = ListWriter.writeSizeAndIterate(images, out)
            while (imagesIterator.hasNext()) imagesIterator.next().writeToParcel(out, flags)
            val seasonsIterator = ListWriter.writeSizeAndIterate(seasons, out)
            while (seasonsIterator.hasNext()) seasonsIterator.next().writeToParcel(out, flags)
            // The Boolean is stored as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (isFavorite) 1 else 0)
            writeInt(position)
            val offersIterator = ListWriter.writeSizeAndIterate(offers, out)
            while (offersIterator.hasNext()) offersIterator.next().writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiContent> = UiContentCreator()
    }

    private class UiContentCreator : Parcelable.Creator<UiContent> {
        override fun createFromParcel(parcel: Parcel): UiContent {
            // Each !! throws NullPointerException if the parcel holds a null string here, so a
            // parcel not written by writeToParcel fails instead of yielding a partial object.
            val id = parcel.readString()!!
            val slug = parcel.readString()!!
            val defaultMomentPlaylistId = parcel.readString()!!
            val title = parcel.readString()!!
            val titleEn = parcel.readString()!!
            val poster = parcel.readString()!!
            val background = parcel.readString()!!
            val description = parcel.readString()!!
            val minAge = parcel.readInt()
            val tagline = parcel.readString()!!
            val synopsis = parcel.readString()!!
            val rating = parcel.readFloat()
            val votesCount = parcel.readInt()
            val averageScore = parcel.readFloat()
            val ratingCount = parcel.readInt()
            val release = parcel.readString()!!
            val summary = parcel.readString()!!
            val year = parcel.readInt()
            val duration = parcel.readLong()
            // The cast fails if the serialized value is not a DateTime, including when it is null.
            val licenseStartDate = parcel.readSerializable() as DateTime
            val licenseEndDate = parcel.readSerializable() as DateTime
            val ratingCode = parcel.readInt()
            val seasonsCount = parcel.readInt()
            val availability = parcel.readString()!!
            val categoriesCount = parcel.readInt()
            // The count sets the initial capacity; a negative count makes ArrayList's constructor
            // throw IllegalArgumentException.
            val categories = ArrayList<CodeTitle>(categoriesCount)
            run {
                var i = 0
                // The loop ends only when the index returned by readNext equals the count read
                // just above.
                while (i != categoriesCount) i = ParcelListReader.readNext(CodeTitle.CREATOR, parcel, categories, i, 1)
            }
            val personsCount = parcel.readInt()
            val persons = ArrayList<UiActor>(personsCount)
            run {
                var i = 0
                while (i != personsCount) i = ParcelListReader.readNext(UiActor.CREATOR, parcel, persons, i, 1)
            }
            val imagesCount = parcel.readInt()
            val images = ArrayList<UserProfile>(imagesCount)
            run {
                var i = 0
                while (i != imagesCount) i = ParcelListReader.readNext(UserProfile.CREATOR, parcel, images, i, 1)
            }
            // A second name is needed because seasonsCount already holds the int read after
            // ratingCode.
            val seasonsCount2 = parcel.readInt()
            val seasons = ArrayList<GenreModel>(seasonsCount2)
            run {
                var i = 0
                while (i != seasonsCount2) i = ParcelListReader.readNext(GenreModel.CREATOR, parcel, seasons, i, 1)
            }
            val isFavorite = parcel.readInt() != 0
            val position = parcel.readInt()
            val offersCount = parcel.readInt()
            val offers = ArrayList<ItemDetails>(offersCount)
            var i = 0
            while (i != offersCount) i = ParcelListReader.readNext(ItemDetails.CREATOR, parcel, offers, i, 1)
            // Arguments go in the constructor's parameter order; release and duration are the
            // values read for releaseDate and durationMillis.
            return UiContent(
                    id,
                    slug,
                    defaultMomentPlaylistId,
                    title,
                    titleEn,
                    poster,
                    background,
                    description,
                    minAge,
                    tagline,
                    synopsis,
                    rating,
                    votesCount,
                    averageScore,
                    ratingCount,
                    release,
                    summary,
                    year,
                    duration,
                    licenseStartDate,
                    licenseEndDate,
                    ratingCode,
                    seasonsCount,
                    availability,
                    categories,
                    persons,
                    images,
                    seasons,
                    isFavorite,
                    position,
                    offers
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UiContent?>(size)
    }
}
