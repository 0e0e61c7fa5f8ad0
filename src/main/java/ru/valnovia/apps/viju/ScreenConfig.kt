package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * How a sign-in screen was opened: with e-mail or phone, to sign in or to register.
 */
typealias ScreenConfig = ScreenConfigUi

/**
 * The creator Parcelize generates for ScreenConfigUi, for AuthData's own parcel code.
 */
val ScreenConfigUi.Companion.CREATOR: Parcelable.Creator<ScreenConfigUi> get() = parcelableCreator()

/**
 * The sign-in or registration the screen was opened for.
 */
val ScreenConfigUi.action: AuthAction get() = actionType

/**
 * The screens read the sign-in data's screen config as its type.
 */
val AuthData.type: ScreenConfig get() = screenConfig

/**
 * The kind of login (e-mail or phone) of the sign-in data.
 */
val AuthData.loginInfo: ScreenConfig get() = screenConfig

val ScreenConfigUi.loginType: LoginType get() = credentialType

/*
 * The login kinds under the constant names the password screen uses.
 */
val LoginType.Companion.PHONE_NUMBER: LoginType get() = LoginType.Phone
val LoginType.Companion.EMAIL: LoginType get() = LoginType.Email
