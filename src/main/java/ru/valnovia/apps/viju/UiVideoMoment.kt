/*
 * Holds one video moment for list display and carries it between Android components as a Parcel.
 * Equality and hashing cover every property except the two named in the class, so mutable flags
 * such as selected, isLike or inUserCollection affect both once reassigned. writeToParcel and the
 * nested creator must write and read the same fields in the same order with the same encodings.
 * CREATOR is the static entry point Android looks up to rebuild instances from a parcel.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * The var properties take part in equals and hashCode, so reassigning one after an instance was
 * placed in a hashed collection changes its hash there.
 */
data class UiVideoMoment(
    @JvmField val id: String,
    @JvmField val contentId: String,
    @JvmField val contentSlug: String,
    @JvmField val contentTitle: String,
    @JvmField val contentType: ContentType?,
    @JvmField val startOffset: Long,
    @JvmField val duration: Long,
    @JvmField val title: String,
    @JvmField val momentPlaylistIds: Array<String>,
    @JvmField val poster: String,
    @JvmField val contentYear: Int,
    @JvmField val preview: String,
    @JvmField val logo: String,
    @JvmField val video: String,
    val inProcess: Boolean,
    val isUserVideoMoment: Boolean,
    val namePlaylist: String,
    val typePlaylist: String,
    @JvmField val season: Int,
    @JvmField val episode: Int,
    var selected: Boolean,
    @JvmField var inUserCollection: Boolean,
    @JvmField var contentInUserCollection: Boolean,
    @JvmField var chunkOffset: Map<ChunkType, Float>,
    @JvmField var isLike: Boolean,
    @JvmField var isDislike: Boolean,
    @JvmField val genres: List<GenreModel>
) : ParcelableModel, ListItem, BindableListItem {

    // duration and typePlaylist are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, which never matches, so null and objects of other
        // classes compare unequal.
        if (javaClass != other?.javaClass) return false

        other as UiVideoMoment

        if (id != other.id) return false
        if (contentId != other.contentId) return false
        if (contentSlug != other.contentSlug) return false
        if (contentTitle != other.contentTitle) return false
        if (contentType != other.contentType) return false
        if (startOffset != other.startOffset) return false
        if (title != other.title) return false
        // Arrays are compared element by element here; a plain != would compare references, so two
        // moments with equal id lists would be unequal.
        if (!momentPlaylistIds.contentEquals(other.momentPlaylistIds)) return false
        if (poster != other.poster) return false
        if (contentYear != other.contentYear) return false
        if (preview != other.preview) return false
        if (video != other.video) return false
        if (inProcess != other.inProcess) return false
        if (isUserVideoMoment != other.isUserVideoMoment) return false
        if (namePlaylist != other.namePlaylist) return false
        if (selected != other.selected) return false
        if (logo != other.logo) return false
        if (season != other.season) return false
        if (episode != other.episode) return false
        if (inUserCollection != other.inUserCollection) return false
        if (contentInUserCollection != other.contentInUserCollection) return false
        if (chunkOffset != other.chunkOffset) return false
        if (isLike != other.isLike) return false
        if (isDislike != other.isDislike) return false
        if (genres != other.genres) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, mixing in
     * exactly the fields equals compares so equal objects get equal hashes. Int fields are added
     * as their own value, so a contentYear of 2020 adds 2020.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentSlug.hashCode()
        result = 31 * result + contentTitle.hashCode()
        // A null contentType contributes 0.
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + title.hashCode()
        // Hashes array contents to stay consistent with contentEquals in equals.
        result = 31 * result + momentPlaylistIds.contentHashCode()
        result = 31 * result + poster.hashCode()
        result = 31 * result + contentYear
        result = 31 * result + preview.hashCode()
        result = 31 * result + video.hashCode()
        result = 31 * result + inProcess.hashCode()
        result = 31 * result + isUserVideoMoment.hashCode()
        result = 31 * result + namePlaylist.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + season
        result = 31 * result + episode
        result = 31 * result + inUserCollection.hashCode()
        result = 31 * result + contentInUserCollection.hashCode()
        result = 31 * result + chunkOffset.hashCode()
        result = 31 * result + isLike.hashCode()
        result = 31 * result + isDislike.hashCode()
        result = 31 * result + genres.hashCode()
        return result
    }

    /**
     * Writes fields in a fixed order that UiVideoMomentCreator reads back one for one; any added,
     * removed or reordered write needs the matching change in the creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(contentId)
            writeString(contentSlug)
            writeString(contentTitle)
            // The nullable enum goes out as a presence flag, followed by its constant name only
            // when present: null writes just 0, a value writes 1 and then its name.
            if (contentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(contentType.name)
            }
            writeLong(startOffset)
            writeLong(duration)
            writeString(title)
            writeStringArray(momentPlaylistIds)
            writeString(poster)
            writeInt(contentYear)
            writeString(preview)
            writeString(logo)
            writeString(video)
            // Booleans are encoded as 1 or 0 ints; the reader treats any nonzero value as true.
            writeInt(if (inProcess) 1 else 0)
            writeInt(if (isUserVideoMoment) 1 else 0)
            writeString(namePlaylist)
            writeString(typePlaylist)
            writeInt(season)
            writeInt(episode)
            writeInt(if (selected) 1 else 0)
            writeInt(if (inUserCollection) 1 else 0)
            writeInt(if (contentInUserCollection) 1 else 0)
            // The map is written as an entry count followed by name and value pairs; for example
            // two entries write 2, name, float, name, float.
            writeInt(chunkOffset.size)
            chunkOffset.forEach {
                writeString(it.key.name)
                writeFloat(it.value)
            }
            writeInt(if (isLike) 1 else 0)
            writeInt(if (isDislike) 1 else 0)
            // Genres use the same count-then-items layout, each written through its own Parcelable
            // implementation with the caller's flags.
            writeInt(genres.size)
            genres.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    /**
     * 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private class UiVideoMomentCreator : Parcelable.Creator<UiVideoMoment> {
            override fun createFromParcel(dest: Parcel): UiVideoMoment {
                return dest.run {
                    // Arguments follow the constructor's parameter order, which matches the write
                    // order, so each read takes the next value writeToParcel wrote; the !! on
                    // strings throws if a null string comes back.
                    UiVideoMoment(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        if (readInt() == 0) null else ContentType.valueOf(readString()!!),
                        readLong(),
                        readLong(),
                        readString()!!,
                        createStringArray()!!,
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt() != 0,
                        readInt() != 0,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt(),
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        LinkedHashMap<ChunkType, Float>().also {
                            // Reads the entry count first, then that many name and float pairs;
                            // valueOf throws IllegalArgumentException for a name that is not a
                            // ChunkType constant, and LinkedHashMap keeps the written order.
                            repeat(readInt()) { _ ->
                                it[ChunkType.valueOf(readString()!!)] = readFloat()
                            }
                        },
                        readInt() != 0,
                        readInt() != 0,
                        ArrayList<GenreModel?>().also {
                            // Reads the genre count, then one parcelable per genre, using this
                            // class's class loader to resolve the genre class.
                            repeat(readInt()) { _ ->
                                it.add(readParcelable(UiVideoMoment::class.java.classLoader))
                            }
                        } as List<GenreModel>
                    )
                }
            }

            /**
             * Returns a null-filled array of the requested size for Parcel to fill when unpacking
             * arrays of moments.
             */
            override fun newArray(size: Int): Array<out UiVideoMoment?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UiVideoMoment> = UiVideoMomentCreator()
    }
}
