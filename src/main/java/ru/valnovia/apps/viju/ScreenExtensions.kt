package ru.valnovia.apps.viju

/*
 * The screen helpers below are written as static functions (a fragment as first argument) and
 * called as extensions; each extension hands on to its static form.
 */

internal fun MainFragment.setShimmerVisible(visible: Boolean) = setShimmerVisible(this, visible)

internal fun TabContentFragment.setShimmerVisible(visible: Boolean) = showShimmer(visible)

fun PasswordFragment.setLoading(loading: Boolean) = PasswordFragment.setLoading(this, loading)

internal fun LoginFragment2.setLoading(isLoading: Boolean) = LoginFragment2.setLoading(this, isLoading)
