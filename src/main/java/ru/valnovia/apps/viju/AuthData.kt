/*
 * Login data that can be passed in a Bundle or Intent: a login, a ScreenConfig and a flag.
 * Equality and hashing use all three fields. Parcel writes and reads use one fixed field order, so
 * the writer and CREATOR must change together.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

class AuthData(val login: String, val screenConfig: ScreenConfig, val isVipPlay: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthData) {
            return false
        }
        if (this.login != other.login) {
            return false
        }
        if (this.screenConfig != other.screenConfig) {
            return false
        }
        return this.isVipPlay == other.isVipPlay
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31: a login hash of 2 and a config hash of 5
        // give (5 + 62) * 31 = 2077, plus 1 when isVipPlay is true.
        val hashCode = (this.screenConfig.hashCode() + (this.login.hashCode() * 31)) * 31
        return hashCode + (if (this.isVipPlay) 1 else 0)
    }

    override fun toString(): String {
        val login = this.login
        val screenConfig = this.screenConfig
        val isVipPlay = this.isVipPlay
        return "AuthUi(login=" + login + ", screenConfig=" + screenConfig + ", isVipPlay=" + isVipPlay + ")"
    }

    /**
     * The order here is login, then config, then flag. createFromParcel reads in this same order,
     * so a field reordered on only one side will read the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.login)
        this.screenConfig.writeToParcel(parcel, flags)
        // The flag is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        parcel.writeInt(if (this.isVipPlay) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthData> = object : Parcelable.Creator<AuthData> {
            override fun createFromParcel(parcel: Parcel): AuthData {
                // The `!!` throws if the parcel holds a null login string.
                return AuthData(parcel.readString()!!, ScreenConfig.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AuthData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
