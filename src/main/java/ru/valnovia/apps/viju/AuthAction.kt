/*
 * Parcelable auth request that says whether to log in or register, and whether the flow started
 * from my collection. Both cases override that flag with a constructor value that defaults to
 * false.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthAction : Parcelable {
    open val isFromMyCollection: Boolean
        get() = false

    @Parcelize
    data class LoginAction(override val isFromMyCollection: Boolean = false) : AuthAction() {
        override fun toString() = "LOGIN(isFromMyCollection=$isFromMyCollection)"
    }

    @Parcelize
    data class RegisterAction(override val isFromMyCollection: Boolean = false) : AuthAction() {
        override fun toString() = "REGISTER(isFromMyCollection=$isFromMyCollection)"
    }
}
