package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding

/**
 * The sign-in screen's view binding, as the state renderer reads it.
 */
fun LoginFragment2.getBinding24(): LoginFragmentLayoutBinding = binding

/**
 * Whether the sign-in was started from My collection, read as a call.
 */
fun AuthAction.isFromMyCollection(): Boolean = isFromMyCollection

/**
 * The change password screen's view model, read through its Java-style getter.
 */
fun ChangePasswordFragment.getViewModel(): ChangePasswordViewModel = viewModel
