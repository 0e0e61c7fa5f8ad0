package ru.valnovia.apps.viju

import android.text.TextWatcher
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The password screen (PasswordFragment) under the names its parts call.
 */

/**
 * The password field's watcher of the password screen (the class of this name is the change
 * password screen's): SearchQueryWatcher.
 */
fun PasswordTextWatcher(fragment: PasswordFragment): TextWatcher = SearchQueryWatcher(fragment)

/**
 * The password screen's toolbar menu: its close item leaves the screen (ActionListener's password
 * screen branch).
 */
typealias MoreDetailsMenuListener = ActionListener

/**
 * A short toast with the given text.
 */
fun Fragment.toast(@StringRes resId: Int) {
    Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
}

/**
 * The typed password, as the watcher writes and reads it.
 */
var AuthStateProvider.value: String
    get() = getPassword()
    set(password) = setPassword(password)

/**
 * The password's step: [PASSWORD_VALID_STEP] once it can be used for the account, else the state's
 * ordinal (the watcher compares it with 5, like the new password screen's checker).
 */
fun AuthStateProvider.valueLength(): Int =
    if (currentState() == EmailAuthState.AccountRegistered) PASSWORD_VALID_STEP else currentState().ordinal

const val PASSWORD_VALID_STEP = 5

/**
 * The screen's arguments under the watcher's names: the state is the arguments themselves, its
 * authData the sign-in data, whose authType is sign in / sign up.
 */
val PasswordViewModel.Args.state: PasswordViewModel.Args
    get() = this

val PasswordViewModel.Args.authData: AuthData
    get() = session

val AuthData.authType: AuthAction
    get() = screenConfig.actionType

/**
 * The latest value of a replayed Boolean event flow (the password screen's submitEnabled);
 * setting it emits.
 */
var MutableSharedFlow<Boolean>.value: Boolean?
    get() = replayCache.lastOrNull()
    set(newValue) {
        if (newValue != null) tryEmit(newValue)
    }
