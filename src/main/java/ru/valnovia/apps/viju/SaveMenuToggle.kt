/*
 * Enables or disables the toolbar save action on the password screen on each call.
 */
package ru.valnovia.apps.viju

internal class SaveMenuToggle(private val fragment: ChangePasswordFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.toolbar.menu.findItem(R.id.action_save).isEnabled = enabled
    }
}
