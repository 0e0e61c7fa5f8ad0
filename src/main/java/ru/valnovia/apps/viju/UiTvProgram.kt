/*
 * Carries a TV program of the channel list between screens through a Parcel, with its Parcelable
 * written by hand. writeToParcel puts every field in declared order and the CREATOR companion
 * rebuilds the program by reading them back in that same order. Adding, removing or reordering a
 * field means changing both in step, or later fields are read from the wrong place. imageUrl gives
 * the poster as the program's picture.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * A TV program as the channel list shows it (ContentMappersKt.toProgramDto builds it from the
 * program of the API).
 */
data class UiTvProgram(
    val id: String,
    val cast: List<String>,
    val genre: List<String>,
    val director: List<String>,
    val title: String,
    val sequenceNumber: Int,
    val live: Boolean,
    val subtitled: Boolean,
    val premiere: Boolean,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val episodeTitle: String,
    val episodeSynopsis: String,
    val ageLimit: Int,
    val description: String,
    val poster: String,
    val background: String,
    val countries: List<CodeTitle>,
    val content: ProgramContent,
    val startTime: String,
    val duration: Int,
) : Parcelable {

    /** The picture of the program: its poster. */
    val imageUrl: String get() = poster

    /**
     * Zero, since no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /** Field order must match the reads in createFromParcel. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeStringList(cast)
        out.writeStringList(genre)
        out.writeStringList(director)
        out.writeString(title)
        out.writeInt(sequenceNumber)
        // Booleans go as ints, 1 for true and 0 for false, and the reader takes any non-zero int
        // as true.
        out.writeInt(if (live) 1 else 0)
        out.writeInt(if (subtitled) 1 else 0)
        out.writeInt(if (premiere) 1 else 0)
        out.writeInt(seasonNumber)
        out.writeInt(episodeNumber)
        out.writeString(episodeTitle)
        out.writeString(episodeSynopsis)
        out.writeInt(ageLimit)
        out.writeString(description)
        out.writeString(poster)
        out.writeString(background)
        // A typed list, so createTypedArrayList with CodeTitle.CREATOR can read it back.
        out.writeTypedList(countries)
        // The reader loads this with ProgramContent's class loader and throws if it comes back
        // null.
        out.writeParcelable(content, flags)
        out.writeString(startTime)
        out.writeInt(duration)
    }

    /**
     * Naming the companion CREATOR gives UiTvProgram the static CREATOR field that Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<UiTvProgram> {
        /**
         * Strings and lists that read back as null become empty rather than failing, while a
         * missing content throws IllegalArgumentException from requireNotNull.
         */
        override fun createFromParcel(parcel: Parcel): UiTvProgram = UiTvProgram(
            id = parcel.readString().orEmpty(),
            cast = parcel.createStringArrayList().orEmpty(),
            genre = parcel.createStringArrayList().orEmpty(),
            director = parcel.createStringArrayList().orEmpty(),
            title = parcel.readString().orEmpty(),
            sequenceNumber = parcel.readInt(),
            live = parcel.readInt() != 0,
            subtitled = parcel.readInt() != 0,
            premiere = parcel.readInt() != 0,
            seasonNumber = parcel.readInt(),
            episodeNumber = parcel.readInt(),
            episodeTitle = parcel.readString().orEmpty(),
            episodeSynopsis = parcel.readString().orEmpty(),
            ageLimit = parcel.readInt(),
            description = parcel.readString().orEmpty(),
            poster = parcel.readString().orEmpty(),
            background = parcel.readString().orEmpty(),
            countries = parcel.createTypedArrayList(CodeTitle.CREATOR).orEmpty(),
            content = requireNotNull(parcel.readParcelable<ProgramContent>(ProgramContent::class.java.classLoader)),
            startTime = parcel.readString().orEmpty(),
            duration = parcel.readInt(),
        )

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<UiTvProgram?> = arrayOfNulls(size)
    }
}
