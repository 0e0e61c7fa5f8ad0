/*
 * Holds a user's account details, confirmation flags and optional subscription, and moves them
 * through Parcels. writeToParcel and createFromParcel read and write the fields in the same order.
 * The subscription is written inline through its own writeToParcel behind a presence int and is
 * read back through ContentDetails.CREATOR. empty() builds a placeholder anonymous user.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class UiUser(
    @JvmField val id: String,
    val email: String,
    val phone: String,
    val emailConfirmed: Boolean,
    val phoneConfirmed: Boolean,
    var otpSent: Boolean,
    val type: UserType,
    @JvmField val subscription: ContentDetails?,
    val isCached: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.email)
        dest.writeString(this.phone)
        dest.writeInt(if (this.emailConfirmed) 1 else 0)
        dest.writeInt(if (this.phoneConfirmed) 1 else 0)
        dest.writeInt(if (this.otpSent) 1 else 0)
        dest.writeParcelable(this.type, flags)
        // A null subscription writes a single 0 and the reader stops there; otherwise 1 is
        // followed by the ContentDetails data.
        if (this.subscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.subscription.writeToParcel(dest, flags)
        }
        // This is written after the subscription data, so the reader must consume ContentDetails
        // fully before it reaches this int.
        dest.writeInt(if (this.isCached) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiUser> = object : Parcelable.Creator<UiUser> {
            override fun createFromParcel(source: Parcel): UiUser = UiUser(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readParcelable<UserType>(UiUser::class.java.classLoader)!!,
                if (source.readInt() == 0) null else ContentDetails.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<UiUser?> = arrayOfNulls(size)
        }

        /**
         * Anonymous type, blank text fields, every flag false and no subscription.
         */
        @JvmStatic
        fun empty() = UiUser(
            type = UserType.Anonymous,
            id = "",
            email = "",
            phone = "",
            otpSent = false,
            emailConfirmed = false,
            phoneConfirmed = false,
            subscription = null,
            isCached = false
        )
    }
}
