/*
 * Makes a TV channel record Parcelable. writeToParcel and createFromParcel must handle the same
 * fields in the same order. Booleans travel as ints, and the programs travel as a count followed
 * by each program written by UiTvProgram.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiTvChannel(
    val id: String,
    val slug: String,
    val title: String,
    val description: String,
    val tvAppDescription: String,
    val color: String,
    val logo: String,
    val free: Boolean,
    val background: String,
    val useDvr: Boolean,
    val timeShift: Float,
    val currentProgram: UiTvProgram,
    val programs: List<UiTvProgram>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(slug)
        out.writeString(title)
        out.writeString(description)
        out.writeString(tvAppDescription)
        out.writeString(color)
        out.writeString(logo)
        // Stored as 1 or 0. The reader treats any nonzero int as true.
        out.writeInt(if (free) 1 else 0)
        out.writeString(background)
        out.writeInt(if (useDvr) 1 else 0)
        out.writeFloat(timeShift)
        // Written inline with no null marker, so the reader calls UiTvProgram.CREATOR directly at
        // this position.
        currentProgram.writeToParcel(out, flags)
        // Program count followed by each program
        out.writeInt(programs.size)
        for (program in programs) {
            program.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UiTvChannel> {
        override fun createFromParcel(parcel: Parcel): UiTvChannel {
            // Each string is read with !!, so a null string in the parcel throws instead of
            // building a channel.
            return UiTvChannel(
                id = parcel.readString()!!,
                slug = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                tvAppDescription = parcel.readString()!!,
                color = parcel.readString()!!,
                logo = parcel.readString()!!,
                free = parcel.readInt() != 0,
                background = parcel.readString()!!,
                useDvr = parcel.readInt() != 0,
                timeShift = parcel.readFloat(),
                currentProgram = UiTvProgram.CREATOR.createFromParcel(parcel),
                programs = parcel.readInt().let { size ->
                    val list = ArrayList<UiTvProgram>(size)
                    // Reads exactly the stored count, for example three programs for a count of 3.
                    // A negative count makes the ArrayList constructor throw.
                    var index = 0
                    while (index != size) {
                        list.add(UiTvProgram.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                }
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<out UiTvChannel?> {
            return arrayOfNulls(size)
        }
    }

}
