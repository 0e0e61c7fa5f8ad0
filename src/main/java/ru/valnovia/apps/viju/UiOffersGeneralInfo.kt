/*
 * Parcelable UI holder for an offers screen's title, bottom text and benefit list, with value
 * equality over all three fields. writeToParcel and createFromParcel must use the same order:
 * title string, then bottom string, then string list. Reordering either side would swap fields on
 * read.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class UiOffersGeneralInfo(
    val screenTitle: String,
    val bottomText: String,
    val benefits: List<String>
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    private class OffersGeneralInfoCreator : Creator<UiOffersGeneralInfo?> {
        /**
         * readString and createStringArrayList return null for a null entry, and the !! then turns
         * that into a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): UiOffersGeneralInfo? {
            return UiOffersGeneralInfo(
                parcel.readString()!!, parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        /**
         * Produces an array of nulls of the requested size, which the Parcelable framework then
         * fills.
         */
        override fun newArray(size: Int): Array<UiOffersGeneralInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UiOffersGeneralInfo) return false

        if (screenTitle != o.screenTitle) return false
        if (bottomText != o.bottomText) return false
        if (benefits != o.benefits) return false

        return true
    }

    /**
     * Combines the three field hashes with multiplier 31; it stays consistent with equals because
     * both use the same fields.
     */
    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + bottomText.hashCode()
        result = 31 * result + benefits.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiOffersGeneralInfo(" +
                "screenTitle=$screenTitle, " +
                "bottomText=$bottomText, " +
                "benefits=$benefits" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenTitle)
        out.writeString(bottomText)
        out.writeStringList(benefits)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Creator<UiOffersGeneralInfo?> = OffersGeneralInfoCreator()
    }
}
