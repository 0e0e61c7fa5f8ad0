/*
 * Parcelable holder of a user's id, first and last name, and photo URL. writeToParcel writes the
 * four strings in this order: id, firstName, lastName, photoUrl. The private Parcel constructor
 * reads them back in the same order, so both must change together. Reading back a null string
 * fails with NullPointerException.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

class UserProfile(
    val id : String,
    val firstName: String,
    val lastName: String,
    val photoUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.firstName)
        out.writeString(this.lastName)
        out.writeString(this.photoUrl)
    }

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(parcel)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        firstName = parcel.readString()!!,
        lastName = parcel.readString()!!,
        photoUrl = parcel.readString()!!
    )
}
