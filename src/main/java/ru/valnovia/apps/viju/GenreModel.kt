/*
 * Holds a genre as a parcelable value with hand-written equality. writeToParcel and the private
 * creator move the eight fields through a Parcel in one fixed order. equals, hashCode and toString
 * cover those same eight fields, so two models with equal fields compare equal, as data class
 * instances would.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable genre of the UI models, the counterpart of the model Genre (see toGenreDto and
 * genreDtoToGenre). Built from id and title alone, slug, genreId and translit stay null and
 * color and image are empty.
 */
class GenreModel @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val slug: String? = null,
    @JvmField val genreId: String? = null,
    @JvmField val translit: String? = null,
    @JvmField val color: String = "",
    @JvmField val image: String = "",
    @JvmField val b: UiMoment? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // slug, genreId and translit may be null, and writeString accepts that. The creator reads
        // these three without !!, while id, title, color and image are read with !!.
        out.writeString(slug)
        out.writeString(genreId)
        out.writeString(translit)
        out.writeString(color)
        out.writeString(image)
        // writeParcelable records b's class name. The creator reads it back with UiVideoMoment's
        // class loader, and a null b stays null.
        out.writeParcelable(b, flags)
    }

    override fun equals(other: Any?): Boolean =
        other is GenreModel && id == other.id && title == other.title && slug == other.slug &&
            genreId == other.genreId && translit == other.translit && color == other.color &&
            image == other.image && b == other.b

    /**
     * Hashes the same fields equals compares, so models that are equal always have equal hashes.
     */
    override fun hashCode(): Int =
        listOf(id, title, slug, genreId, translit, color, image, b).hashCode()

    override fun toString(): String =
        "GenreModel(id=$id, title=$title, slug=$slug, genreId=$genreId, translit=$translit, color=$color, image=$image, b=$b)"

    private class GenreModelCreator : Parcelable.Creator<GenreModel> {
        override fun createFromParcel(parcel: Parcel): GenreModel = GenreModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(UiVideoMoment::class.java.classLoader)
        )

        /**
         * Gives a typed array of nulls, which Parcel fills when it reads an array of models.
         */
        override fun newArray(size: Int): Array<GenreModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreModel> = GenreModelCreator()
    }
}
