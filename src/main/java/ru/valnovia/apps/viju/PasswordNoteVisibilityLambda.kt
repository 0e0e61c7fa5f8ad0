/*
 * Shows or hides the password note in the given PasswordFragment's binding according to the flag.
 */
package ru.valnovia.apps.viju

import androidx.core.view.isVisible

class PasswordNoteVisibilityLambda(private val binding: PasswordFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        binding.binding.passwordNote.isVisible = isVisible
    }
}
