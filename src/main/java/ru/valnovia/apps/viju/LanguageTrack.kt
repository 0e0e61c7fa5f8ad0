/*
 * A parcelable media track that carries a track index and an optional nested parcelable in
 * addition to the name, language and default flag it passes to MediaTrack.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

class LanguageTrack(
    val _name: String,
    val _language: String,
    isDefault: Boolean,
    val index: Int,
    val extra: Parcelable?
) : MediaTrack(_name, _language, isDefault, extra) {

    /**
     * createFromParcel reads fields in this exact order, so both must change together. isDefault
     * comes from the superclass and is written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_name)
        out.writeString(_language)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeInt(index)
        out.writeParcelable(extra, flags)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<LanguageTrack> {
        override fun createFromParcel(parcel: Parcel): LanguageTrack {
            // The !! reads fail if a string slot holds null. Any non-zero int decodes as a default
            // track.
            val track: LanguageTrack = LanguageTrack(
                _name = parcel.readString()!!,
                _language = parcel.readString()!!,
                isDefault = parcel.readInt() != 0,
                index = parcel.readInt(),
                extra = parcel.readParcelable(LanguageTrack::class.java.classLoader)
            )
            return track
        }

        override fun newArray(size: Int): Array<LanguageTrack?> {
            return arrayOfNulls(size)
        }
    }
}
