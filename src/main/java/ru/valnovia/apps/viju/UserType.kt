package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of user: [Default] for a signed-in user of the app's own accounts, [Partner] for a user whose
 * subscription comes from a partner (server user_type "partner"), [Anonymous] for a guest who has
 * not signed in, [Referral] for a user of the referral program. Parcelled by name.
 */
enum class UserType : Parcelable {
    Default,
    Partner,
    Anonymous,
    Referral;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserType> = object : Parcelable.Creator<UserType> {
            override fun createFromParcel(source: Parcel): UserType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<UserType?> = arrayOfNulls(size)
        }

        /** A guest: not signed in. */
        @JvmField
        val Guest: UserType = Anonymous

        /** Same as [Guest]. */
        @JvmField
        val GUEST: UserType = Anonymous

        @JvmField
        val PARTNER: UserType = Partner

        /**
         * A user subscribed through a partner: one whose inactive subscription is shown rather
         * than offers (as UserDelegateImpl does for [PARTNER]).
         */
        @JvmField
        val SUBSCRIBER: UserType = Partner

        @JvmField
        val REFERRAL: UserType = Referral
    }
}
