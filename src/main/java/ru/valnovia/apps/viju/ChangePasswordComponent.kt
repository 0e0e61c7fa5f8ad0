package ru.valnovia.apps.viju

/**
 * The change password screen's component: its view model, built for the screen's router.
 */
interface ChangePasswordComponent : AppComponentBase {
    fun viewModelCreator(): ChangePasswordViewModel
}
