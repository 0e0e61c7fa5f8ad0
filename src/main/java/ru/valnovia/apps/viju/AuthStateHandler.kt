/*
 * Applies each LoginState to the owning LoginFragment's views. Every state except Loading switches
 * loading off. Idle clears the input error and text. LoginError marks the email-or-phone input and
 * shows the message inline. Error opens a dialog instead.
 */
package ru.valnovia.apps.viju

/**
 * Обработчик появления новых состояний экрана залогина: ошибка с простым диалогом, состояние лоадинга,
 * состояние с ошибкой отображения
 */
class AuthStateHandler(val owner: LoginFragment) : OneArgFunction<LoginState, Unit> {

    override fun invoke(state: LoginState) {
        with(owner) {
            when (state) {
                LoginState.Idle -> {
                    setLoadingState(false)
                    binding.emailOrPhoneInput.isError = false
                    binding.errorText.text = null
                }
                LoginState.Loading -> {
                    setLoadingState(true)
                }
                is LoginState.LoginError -> {
                    setLoadingState(false)
                    with(binding) {
                        emailOrPhoneInput.isError = true
                        errorText.text = state.errorMessage
                    }
                }
                is LoginState.Error -> {
                    setLoadingState(false)
                    // Inside with(owner), this is the LoginFragment, so ResetAction gets the
                    // fragment. The dialog is shown through the fragment's childFragmentManager.
                    AuthErrorDialog.create(
                        errorMessage = state.message,
                        confirmAction = ResetAction(this),
                    ).show(childFragmentManager)
                }
            }
        }
    }
}
