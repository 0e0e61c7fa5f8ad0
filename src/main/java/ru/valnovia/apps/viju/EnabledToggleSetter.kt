/*
 * Forwards a boolean that enables or disables the owner fragment's action view.
 */
package ru.valnovia.apps.viju

class EnabledToggleSetter(private val owner: KinomsTapeFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        owner.binding.actionView.setEnabled(enabled)
    }

}
