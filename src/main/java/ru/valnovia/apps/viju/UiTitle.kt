/*
 * A sealed UI title with two parcelable forms: a plain name, or a playlist name paired with its
 * id. getTitle returns the name in both forms. Each form writes its strings in declaration order,
 * and its CREATOR reads them back in that same order.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

sealed class UiTitle : ParcelableItem {

    abstract fun getTitle(): String

    data class SimpleTitle(
        val name: String
    ) : UiTitle() {
        override fun getTitle(): String = name

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<SimpleTitle> {
            override fun createFromParcel(parcel: Parcel) = SimpleTitle(
                name = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SimpleTitle>(size)
        }
    }

    data class PlaylistTitle(
        val id: String,
        val name: String
    ) : UiTitle() {
        override fun getTitle(): String = name

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // createFromParcel reads id first and then name. Changing the order on only one side
            // would silently swap the two fields.
            out.writeString(id)
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<PlaylistTitle> {
            override fun createFromParcel(parcel: Parcel) = PlaylistTitle(
                id = parcel.readString()!!,
                name = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PlaylistTitle>(size)
        }
    }
}
