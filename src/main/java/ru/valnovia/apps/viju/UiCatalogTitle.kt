/*
 * Carries one catalog title and parcels it as a single string; the creator reads it back with !!,
 * so a null string in the parcel throws NullPointerException.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiCatalogTitle(
    val title: String
) : ParcelableModel {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiCatalogTitle> = UiCatalogTitleCreator()
    }

    private class UiCatalogTitleCreator : Parcelable.Creator<UiCatalogTitle> {
        override fun createFromParcel(parcel: Parcel) = UiCatalogTitle(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<UiCatalogTitle?>(size)
    }
}
