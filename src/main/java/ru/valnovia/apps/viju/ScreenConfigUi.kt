/*
 * Parcelable pairing of a fixed login type with a mutable auth action.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenConfigUi(val credentialType: LoginType, var actionType : AuthAction) : Parcelable {
    companion object
}
