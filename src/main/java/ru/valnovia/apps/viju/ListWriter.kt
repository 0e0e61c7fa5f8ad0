package ru.valnovia.apps.viju

import android.os.Parcel

/**
 * Writing of a list into a parcel as its size followed by its items.
 */
object ListWriter {

    /**
     * Writes the size of [list] and returns an iterator over it, so the caller writes each item.
     */
    fun <T> writeSizeAndIterate(list: List<T>, out: Parcel): Iterator<T> {
        out.writeInt(list.size)
        return list.iterator()
    }
}
