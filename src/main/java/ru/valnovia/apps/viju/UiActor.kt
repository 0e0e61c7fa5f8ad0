package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so all four strings are written to the parcel.
 */
@Parcelize
data class UiActor(
    val id: String,
    val firstName: String,
    val lastName: String,
    val photoUrl: String,
) : Parcelable {
    /** Holds the CREATOR the Java-style readers use (ParcelableCalls). */
    companion object
}
