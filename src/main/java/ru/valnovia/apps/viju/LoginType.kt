package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in bundles and arguments.
 */
sealed class LoginType : Parcelable {

    @Parcelize
    object Email : LoginType()

    @Parcelize
    object Phone : LoginType()

    companion object {
        /** The primary login of an account, its e-mail. */
        val Primary: LoginType get() = Email

        /** The secondary login of an account, its phone number. */
        val Secondary: LoginType get() = Phone
    }
}
