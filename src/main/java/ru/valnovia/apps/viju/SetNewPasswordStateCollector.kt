package ru.valnovia.apps.viju

import androidx.core.view.isVisible

class SetNewPasswordStateCollector(
    private val fragment: SetNewPasswordFragment,
) : (PasswordState) -> Unit {
    override fun invoke(state: PasswordState) {
        with(fragment.binding) {
            when (state) {
                PasswordState.Hidden -> fragment.setFormVisible(false)
                // Loading shows the form but leaves the login button, title and info untouched;
                // only Shown makes them visible.
                PasswordState.Loading -> fragment.setFormVisible(true)
                PasswordState.Shown -> {
                    fragment.setFormVisible(true)
                    buttonLogin.isVisible = true
                    title.isVisible = true
                    info.isVisible = true
                }
            }
        }
    }
}
