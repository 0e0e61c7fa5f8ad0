/*
 * A parcelable wrapper around one ProgramContent, written as a nested parcelable and read back
 * with this class's class loader.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiContent2(
    val video: ProgramContent
) : ParcelableItem {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(video, flags)
    }

    companion object CREATOR : Parcelable.Creator<UiContent2> {
        override fun createFromParcel(parcel: Parcel) = UiContent2(
            video = parcel.readParcelable(UiContent2::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UiContent2>(size)
    }
}
