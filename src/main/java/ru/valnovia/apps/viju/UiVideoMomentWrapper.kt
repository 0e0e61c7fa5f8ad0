/*
 * Wraps a video moment with a flag for a progress-watch button, making it a list item that can be
 * written to and restored from a Parcel.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiVideoMomentWrapper(
    val videoMoment: UiVideoMoment,
    val isProgressWatchButton: Boolean = false,
) : ListItem, Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and the !! throws if the stored
     * moment comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UiVideoMomentWrapper::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(videoMoment, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isProgressWatchButton) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiVideoMomentWrapper> {
        override fun createFromParcel(parcel: Parcel) = UiVideoMomentWrapper(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UiVideoMomentWrapper>(size)
    }

}
