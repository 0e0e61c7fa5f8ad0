package ru.valnovia.apps.viju

import androidx.core.view.isVisible

class SetNewPasswordStateCollector(
    private val fragment: SetNewPasswordFragment,
) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        with(fragment.binding) {
            when (state) {
                ViewState.Idle, ViewState.Success, ViewState.Empty -> fragment.setFormVisible(false)
                // Loading shows the form but leaves the login button, title and info untouched;
                // only Shown makes them visible.
                ViewState.Loading -> fragment.setFormVisible(true)
                ViewState.Error -> {
                    fragment.setFormVisible(true)
                    buttonLogin.isVisible = true
                    title.isVisible = true
                    info.isVisible = true
                }
            }
        }
    }
}
