package ru.valnovia.apps.viju

import androidx.core.view.isVisible

class SetNewPasswordStateCollector(
    private val fragment: SetNewPasswordFragment,
) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        with(fragment.binding) {
            when (state) {
                ViewState.Idle, ViewState.Success, ViewState.Empty -> fragment.setFormHidden(false)
                // Loading hides the form and the login button; an error hides the form and shows
                // the login button, title and info instead.
                ViewState.Loading -> fragment.setFormHidden(true)
                ViewState.Error -> {
                    fragment.setFormHidden(true)
                    buttonLogin.isVisible = true
                    title.isVisible = true
                    info.isVisible = true
                }
            }
        }
    }
}
