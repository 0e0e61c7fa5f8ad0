package ru.valnovia.apps.viju

class ChangePasswordStateHandler(
    private val owner: ChangePasswordFragment
) : (PasswordState) -> Unit {

    override fun invoke(state: PasswordState) {
        owner.binding.apply {
            when (state) {
                // Idle stops loading and clears all field messages.
                PasswordState.Idle -> {
                    owner.setLoading(false)
                    owner.clearFieldErrors()
                }

                PasswordState.Cancelled -> {
                    owner.setLoading(true)
                }

                is PasswordState.CurrentPasswordError -> {
                    owner.showFieldError(textErrorCurrent, state.message)
                }

                is PasswordState.ConfirmPasswordError -> {
                    owner.showFieldError(textErrorConfirm, state.message)
                }

                is PasswordState.NewPasswordError -> {
                    owner.showFieldError(textErrorNew, state.message)
                }

                is PasswordState.NewPasswordGood -> {
                    owner.showFieldError(textSuccessNew, state.message)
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
