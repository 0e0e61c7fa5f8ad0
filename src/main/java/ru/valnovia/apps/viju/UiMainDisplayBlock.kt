/*
 * Parcelable display block holding parcelable items, a DisplayType and a float position. It is
 * written and read by hand in a fixed order: item count, items, type name, then position.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType

data class UiMainDisplayBlock(
    val items: List<ParcelableItem>,
    val displayType: DisplayType,
    val position: Float,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UiMainDisplayBlock> = object : Parcelable.Creator<UiMainDisplayBlock> {
            override fun createFromParcel(parcel: Parcel): UiMainDisplayBlock {
                // The reader must mirror writeToParcel's order exactly; a count of zero yields an
                // empty list.
                val itemSize = parcel.readInt()
                val items = ArrayList<ParcelableItem>(itemSize)
                repeat(itemSize) {
                    // Items are read with this class's class loader, and a null item throws
                    // NullPointerException through the non-null assertion.
                    val item = parcel.readParcelable<ParcelableItem>(UiMainDisplayBlock::class.java.classLoader)!!
                    items.add(item)
                }
                // valueOf throws IllegalArgumentException when the stored name matches no
                // DisplayType constant.
                val displayType = DisplayType.valueOf(parcel.readString()!!)
                val position = parcel.readFloat()
                return UiMainDisplayBlock(items, displayType, position)
            }

            override fun newArray(size: Int): Array<UiMainDisplayBlock?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parcel contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(items.size)
            items.forEach { item -> out.writeParcelable(item, flags) }
            // The enum is written by name so that the reader can rebuild it with valueOf.
            writeString(displayType.name)
            writeFloat(position)
        }
    }
}
