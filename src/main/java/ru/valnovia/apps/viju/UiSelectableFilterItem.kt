/*
 * Filter entry with an id and a name that can travel through a Parcel. selected is mutable, so a
 * selection can change in place.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiSelectableFilterItem(
    val id: String,
    val name: String,
    var selected: Boolean = false
) : FilterEntry, Parcelable {

    companion object CREATOR : Parcelable.Creator<UiSelectableFilterItem> {
        override fun createFromParcel(parcel: Parcel): UiSelectableFilterItem {
            // Reads fields in the order writeToParcel writes them: id, name, then selected as an
            // int, where any non-zero value is true.
            return UiSelectableFilterItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UiSelectableFilterItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(flags: Parcel, parcelableFlags: Int) {
        flags.writeString(id)
        flags.writeString(name)
        // The flag is stored as 1 for selected and 0 otherwise.
        flags.writeInt(if (selected) 1 else 0)
    }
}
