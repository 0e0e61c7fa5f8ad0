package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Which way the sign-in screen goes, as a result hands it back (screen_type_argument): signing in
 * to an account or signing up for one.
 */
enum class ScreenType : Parcelable {
    Login,
    Register;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenType> = object : Parcelable.Creator<ScreenType> {
            override fun createFromParcel(source: Parcel): ScreenType = values()[source.readInt()]

            override fun newArray(size: Int): Array<ScreenType?> = arrayOfNulls(size)
        }
    }
}
