package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so all four strings are written to the parcel.
 */
@Parcelize
data class UiActor(
    @JvmField
    val id: String,
    @JvmField
    val firstName: String,
    @JvmField
    val lastName: String,
    @JvmField
    val photoUrl: String,
) : Parcelable {
    /** Holds the CREATOR the Java-style readers use (ParcelableCalls). */
    companion object
}
