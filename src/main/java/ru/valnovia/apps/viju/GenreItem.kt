package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Genre chip of the main page belt: the genre id, its title, background colour (a colour string
 * such as "#FF8800", empty for the default), icon url and the slugs of the genres it stands for
 * (a click opens the catalog filtered by them).
 */
data class GenreItem(
    val id: String,
    val title: String = "",
    val color: String = "",
    val iconUrl: String = "",
    val slugs: List<String> = emptyList(),
) : ParcelableItem {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(color)
        out.writeString(iconUrl)
        out.writeStringList(slugs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenreItem> = object : Parcelable.Creator<GenreItem> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = GenreItem(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                color = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                slugs = parcel.createStringArrayList()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<GenreItem>(size)
        }
    }
}
