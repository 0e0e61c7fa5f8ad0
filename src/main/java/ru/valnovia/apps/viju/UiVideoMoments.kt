/*
 * Parcelable list of video moments. It writes the list size and then each moment, and CREATOR
 * reads them back in the same order. Equality and hash code depend only on the list contents.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

class UiVideoMoments(
    val videoMoments: List<UiVideoMoment>
) : ParcelableItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count must come before the items, because createFromParcel uses it to know how
            // many moments to read.
            writeInt(videoMoments.size)
            videoMoments.forEach { writeParcelable(it, flags) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiVideoMoments) return false
        if (videoMoments != other.videoMoments) return false

        return true
    }

    override fun hashCode(): Int {
        return videoMoments.hashCode()
    }

    override fun toString(): String {
        return "UiVideoMoments(videoMoments=$videoMoments)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiVideoMoments> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): UiVideoMoments {
                // For a parcel holding 3 followed by three moments, List(3) calls readParcelable
                // three times in order. This class's loader is used to find the moment class.
                return UiVideoMoments(
                    List(
                        parcel.readInt(),
                    ) { parcel.readParcelable<UiVideoMoment>(UiVideoMoments::class.java.classLoader) } as List<UiVideoMoment>
                )
            }

            override fun newArray(size: Int): Array<UiVideoMoments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
