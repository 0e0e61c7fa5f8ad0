/*
 * Parcelable TV category holding a name and its channels, with each channel written inline through
 * UiTvChannel's own parcel methods.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiTvCategory(
    val name: String,
    val channels: List<UiTvChannel>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UiTvCategory> {
        override fun createFromParcel(parcel: Parcel): UiTvCategory {
            val name = parcel.readString()!!
            // Channels are written as a count followed by each channel
            val size = parcel.readInt()
            // A stored count of 3 reads three channels in turn, and a count of 0 gives an empty
            // list.
            val channels = ArrayList<UiTvChannel>(size)
            repeat(size) {
                channels.add(UiTvChannel.CREATOR.createFromParcel(parcel))
            }
            return UiTvCategory(
                name,
                channels,
            )
        }

        override fun newArray(size: Int): Array<UiTvCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(flags: Parcel, parcelableFlags: Int) {
        flags.apply {
            writeString(name)
            writeInt(channels.size)
            // This order must match createFromParcel: name, then count, then each channel.
            channels.forEach { it.writeToParcel(flags, parcelableFlags) }
        }
    }
}
