/*
 * Parcels a belt of genre items as an int count followed by each GenreItem's own parcel form, and
 * rebuilds the list in that same order.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiMainBelt(
        val genres: List<GenreItem>
) : ParcelableItem {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val genresIterator = ListWriter.writeSizeAndIterate(genres, out)
        while (genresIterator.hasNext()) genresIterator.next().writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiMainBelt> = UiMainBeltCreator()
    }

    private class UiMainBeltCreator : Parcelable.Creator<UiMainBelt> {
        override fun createFromParcel(parcel: Parcel): UiMainBelt {
            val genresCount: Int = parcel.readInt()
            // A negative count makes ArrayList's constructor throw IllegalArgumentException;
            // otherwise elements are read until the index returned by readNext equals the count.
            return UiMainBelt(ArrayList<GenreItem>(genresCount).apply {
                var i = 0
                while (i != genresCount) i = ParcelListReader.readNext(GenreItem.CREATOR, parcel, this, i, 1)
            })
        }

        override fun newArray(size: Int) = arrayOfNulls<UiMainBelt?>(size)
    }
}
