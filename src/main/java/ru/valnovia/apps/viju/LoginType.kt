package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in bundles and arguments.
 */
sealed class LoginType : Parcelable {

    @Parcelize
    object Primary : LoginType()

    @Parcelize
    object Secondary : LoginType()
}
