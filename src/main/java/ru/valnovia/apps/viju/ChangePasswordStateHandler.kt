/*
 * Renders each PasswordState onto a ChangePasswordFragment's binding by switching its loading
 * indicator and per-field messages. Every field message, success included, goes through the
 * fragment's showFieldError helper with the matching text view. A general error clears the field
 * errors and stops loading, then opens an AuthErrorDialog whose action is built from the fragment.
 */
package ru.valnovia.apps.viju

class ChangePasswordStateHandler(
    private val owner: ChangePasswordFragment
) : (PasswordState) -> Unit {

    override fun invoke(state: PasswordState) {
        owner.binding.apply {
            when (state) {
                PasswordState.Idle -> {
                    owner.setLoading(false)
                    owner.clearFieldErrors()
                }

                // Cancelled keeps the loading indicator on rather than turning it off.
                PasswordState.Cancelled -> {
                    owner.setLoading(true)
                }

                is PasswordState.CurrentPasswordError -> {
                    ChangePasswordFragment.showFieldError(owner, textErrorCurrent, state.message)
                }

                is PasswordState.ConfirmPasswordError -> {
                    ChangePasswordFragment.showFieldError(owner, textErrorConfirm, state.message)
                }

                is PasswordState.NewPasswordError -> {
                    ChangePasswordFragment.showFieldError(owner, textErrorNew, state.message)
                }

                is PasswordState.NewPasswordGood -> {
                    // The success message uses the same helper as the errors, but targets the
                    // success text view.
                    ChangePasswordFragment.showFieldError(owner, textSuccessNew, state.message)
                }

                is PasswordState.GeneralError -> {
                    owner.clearFieldErrors()
                    owner.setLoading(false)

                    AuthErrorDialog.create(state.message, ChangePasswordErrorAction(owner))
                        .show(owner.childFragmentManager)
                }
            }
        }
    }
}
