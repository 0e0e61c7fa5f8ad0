/*
 * Carries a track's name, language, default flag and an optional nested Parcelable payload so they
 * can be passed through a Parcel.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

public open class MediaTrack(
    @JvmField
    val name: String,
    val language: String,
    @JvmField
    val isDefault: Boolean,
    @JvmField
    val payload: Parcelable?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in `createFromParcel`. The flag is stored as an
     * int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(language)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeParcelable(payload, flags)
    }

    companion object CREATOR : Parcelable.Creator<MediaTrack> {
        /**
         * Both strings are non-null when written, so the `!!` holds for parcels made by
         * `writeToParcel`. The payload's class must be loadable by MediaTrack's class loader.
         */
        override fun createFromParcel(parcel: Parcel): MediaTrack {
            return MediaTrack(
                name = parcel.readString()!!,
                language = parcel.readString()!!,
                isDefault = parcel.readInt() != 0,
                payload = parcel.readParcelable(MediaTrack::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<MediaTrack?> {
            return arrayOfNulls(size)
        }
    }
}
