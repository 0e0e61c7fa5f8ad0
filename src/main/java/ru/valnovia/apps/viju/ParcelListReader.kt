package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Reading of list items written by [ListWriter] back from a parcel.
 */
object ParcelListReader {

    /**
     * Reads one item with [creator], adds it to [list] and returns [index] + [step], the index of
     * the next item to read.
     */
    fun <T> readNext(
        creator: Parcelable.Creator<out T>,
        parcel: Parcel,
        list: MutableList<in T>,
        index: Int,
        step: Int
    ): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
