package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow

/** The view model of the change-of-credentials screen (EmitDefaultEventAction). */
val ChangeCredFragment.viewModel: ChangePhoneViewModel get() = getViewModel()

/** The screen's login state, which its actions set. */
val ChangePhoneViewModel.loginState: MutableStateFlow<LoginState> get() = mutableState

/** Sets the login state. */
fun MutableStateFlow<LoginState>.post(state: LoginState) {
    value = state
}
