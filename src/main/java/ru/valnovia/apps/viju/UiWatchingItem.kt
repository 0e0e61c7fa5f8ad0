/*
 * Holds one watched-content entry with its update time, playback offset and titles, and implements
 * Parcelable by hand. Parcel reads are positional, so writeToParcel and createFromParcel must keep
 * the same field order and types.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiWatchingItem(
    val id: String,
    val updatedAt: Long,
    val content: ProgramContent,
    val offset: Long,
    val serialId: String?,
    val title: String?,
    val titleEn: String?,
) : Parcelable {

    // Falls back to the English title when the title is missing or empty
    val displayTitle: String?
        get() = title.run { if (isNullOrEmpty()) titleEn else title }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, id: Int) {
        out.run {
            // The flags parameter is named id, so the property needs the qualified receiver.
            writeString(this@UiWatchingItem.id)
            writeLong(updatedAt)
            // The same flags value is passed on when the nested content is written.
            writeParcelable(content, id)
            writeLong(offset)
            writeString(serialId)
            writeString(title)
            writeString(titleEn)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UiWatchingItem> = object : Parcelable.Creator<UiWatchingItem> {

            // Fields are read in write order. id and content are asserted non-null, so a parcel
            // without them throws here.
            override fun createFromParcel(input: Parcel): UiWatchingItem {
                return input.run {
                    UiWatchingItem(
                        readString()!!,
                        readLong(),
                        readParcelable<ProgramContent>(UiWatchingItem::class.java.classLoader)!!,
                        readLong(),
                        readString(),
                        readString(),
                        readString(),
                    )
                }
            }

            // Creates an empty array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<UiWatchingItem?> = arrayOfNulls(size)
        }
    }
}
