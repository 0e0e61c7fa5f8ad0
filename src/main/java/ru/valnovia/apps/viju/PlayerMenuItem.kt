package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable menu entry. Hashing and equality skip checked, so an item stays findable in hashed
 * sets after it is toggled.
 */
class PlayerMenuItem(
    val title: String,
    val value: String = "",
    @JvmField
    val track: MediaTrack? = null,
    @JvmField
    var checked: Boolean = false,
    @JvmField
    var checkable: Boolean = true
) : Parcelable {

    /**
     * The form the Java player controls build menu items by: a null stands for a parameter left at
     * its default, and [mask] marks those parameters (bit i for parameter i), so a null meets a set bit.
     */
    constructor(title: String, value: String?, track: MediaTrack?, checked: Boolean, checkable: Boolean, mask: Int) : this(
        title,
        if (mask and 2 != 0 || value == null) "" else value,
        track,
        if (mask and 8 != 0) false else checked,
        if (mask and 16 != 0) true else checkable,
    )

    /**
     * The write order here must match the read order in createFromParcel. Booleans go out as 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeParcelable(track, flags)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (checkable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    // The checked state does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerMenuItem

        if (title != other.title) return false
        if (value != other.value) return false
        if (track != other.track) return false
        return checkable == other.checkable
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (track?.hashCode() ?: 0)
        result = 31 * result + checkable.hashCode()
        return result
    }

    override fun toString(): String =
        "UiFullScreenVideoPlayerMenuItem(title=$title, value=$value, track=$track, isChecked=$checked, isCheckable=$checkable)"

    companion object CREATOR : Parcelable.Creator<PlayerMenuItem> {
        /**
         * The !! reads rely on title and value being written non-null, which their non-null types
         * ensure. The track may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PlayerMenuItem = PlayerMenuItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(MediaTrack::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PlayerMenuItem?> = arrayOfNulls(size)
    }
}
