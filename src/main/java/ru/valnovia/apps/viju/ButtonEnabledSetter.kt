/*
 * Callback that sets the enabled flag of the release manager's bound button.
 */
package ru.valnovia.apps.viju

class ButtonEnabledSetter(val releaseManager: ReleaseManager) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        releaseManager.binding.button.isEnabled = enabled
    }
}
