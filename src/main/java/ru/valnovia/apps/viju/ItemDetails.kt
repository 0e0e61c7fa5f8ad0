/*
 * Holds one item's details and presents them through ProgramContent, where several interface
 * properties are served by differently named fields. It is also a Parcelable. writeToParcel writes
 * every field in a fixed order, the private Parcel constructor reads them back in exactly that
 * order, and CREATOR calls that constructor when Android rebuilds the object. Any field added,
 * removed or reordered must change both methods the same way, or every later value is read into
 * the wrong field.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

class ItemDetails(
    override val id: String,
    override val slug: String,
    val defaultMomentPlaylistId: String,
    override val title: String,
    override val titleEn: String,
    override val poster: String,
    override val background: String,
    override val description: String,
    override val ageLimit: Int,
    val tagline: String,
    val synopsis: String,
    val rating: Float,
    val votesCount: Int,
    val popularity: Float,
    val sortOrder: Int,
    val releaseDate: String,
    val summary: String,
    val seasonNumber: Int,
    val licenseDuration: Long,
    override val licenseStartDate: DateTime,
    @JvmField
    val licenseEndDate: DateTime,
    val minAge: Int,
    val maxAge: Int,
    val availability: String,
    val seasons: List<CodeTitle>,
    val episodes: List<UiActor>,
    val clips: List<UserProfile>,
    val trailers: List<GenreModel>,
    var favorite: Boolean,
    val preview: String,
    val width: Int,
    val height: Int
) : ProgramContent {

    /*
     * The episode's fields under ProgramContent's names (as UiContent gives them for a season).
     */
    override val year: Int get() = seasonNumber
    override val imdbRating: Float get() = rating
    override val duration: Long get() = licenseDuration
    override val daysToLicenseStart: Int get() = minAge
    override val daysToLicenseEnd: Int get() = maxAge
    override val countries: List<CodeTitle> get() = seasons
    override val genres: List<GenreModel> get() = trailers
    /**
     * Reads and writes favorite, so a change through the interface also changes what is parceled.
     */
    override var inUserCollection: Boolean
        get() = favorite
        set(value) {
            favorite = value
        }

    /**
     * Unknown or unmatched availability strings fall back to the interface's default status.
     */
    override val availabilityStatus: AvailabilityStatus
        get() = AvailabilityStatus.fromValue(availability) ?: super.availabilityStatus

    // Each list is stored as its size followed by its items.
    private constructor(src: Parcel) : this(
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readInt(),
        src.readString(),
        src.readString(),
        src.readFloat(),
        src.readInt(),
        src.readFloat(),
        src.readInt(),
        src.readString(),
        src.readString(),
        src.readInt(),
        src.readLong(),
        src.readSerializable() as DateTime,
        src.readSerializable() as DateTime,
        src.readInt(),
        src.readInt(),
        src.readString(),
        src.readInt().let { size -> ArrayList<CodeTitle>(size).apply { repeat(size) { add(CodeTitle.CREATOR.createFromParcel(src)) } } },
        src.readInt().let { size -> ArrayList<UiActor>(size).apply { repeat(size) { add(UiActor.CREATOR.createFromParcel(src)) } } },
        src.readInt().let { size -> ArrayList<UserProfile>(size).apply { repeat(size) { add(UserProfile.CREATOR.createFromParcel(src)) } } },
        src.readInt().let { size -> ArrayList<GenreModel>(size).apply { repeat(size) { add(GenreModel.CREATOR.createFromParcel(src)) } } },
        src.readInt() != 0,
        src.readString(),
        src.readInt(),
        src.readInt()
    )

    /**
     * The write order here must match, field by field, the read order in the private constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(id)
        writeString(slug)
        writeString(defaultMomentPlaylistId)
        writeString(title)
        writeString(titleEn)
        writeString(poster)
        writeString(background)
        writeString(description)
        writeInt(ageLimit)
        writeString(tagline)
        writeString(synopsis)
        writeFloat(rating)
        writeInt(votesCount)
        writeFloat(popularity)
        writeInt(sortOrder)
        writeString(releaseDate)
        writeString(summary)
        writeInt(seasonNumber)
        writeLong(licenseDuration)
        // Both dates travel as Serializable objects, and the constructor casts them back to
        // DateTime.
        writeSerializable(licenseStartDate)
        writeSerializable(licenseEndDate)
        writeInt(minAge)
        writeInt(maxAge)
        writeString(availability)
        // The size goes first so the constructor can presize the list and know how many items to
        // read, and an empty list writes only 0. For example, two seasons write 2 followed by the
        // two CodeTitle records.
        writeInt(seasons.size)
        for (model: CodeTitle in seasons) model.writeToParcel(dest, flags)
        writeInt(episodes.size)
        for (model: UiActor in episodes) model.writeToParcel(dest, flags)
        writeInt(clips.size)
        for (model: UserProfile in clips) model.writeToParcel(dest, flags)
        writeInt(trailers.size)
        for (model: GenreModel in trailers) model.writeToParcel(dest, flags)
        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (favorite) 1 else 0)
        writeString(preview)
        writeInt(width)
        writeInt(height)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetails> = object : Parcelable.Creator<ItemDetails> {
            override fun createFromParcel(parcel: Parcel): ItemDetails = ItemDetails(parcel)
            // Returns an array of the requested length in which every slot is null.
            override fun newArray(size: Int): Array<ItemDetails?> = arrayOfNulls(size)
        }
    }
}
