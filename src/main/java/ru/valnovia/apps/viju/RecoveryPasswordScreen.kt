package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * Describes navigation to RecoveryPasswordFragment. fragmentProvider returns the same lambda each
 * time, and each call of that lambda creates a new fragment whose arguments carry auth under
 * ARG_AUTH.
 */
class RecoveryPasswordScreen(private val auth: AuthData) : FragmentScope {

    private val provider: () -> RecoveryPasswordFragment = {
        RecoveryPasswordFragment().apply {
            arguments = bundleOf(RecoveryPasswordFragment.ARG_AUTH to auth)
        }
    }

    override val screenName = "RecoveryPasswordFragment"

    override val fragmentProvider: () -> RecoveryPasswordFragment get() = provider
}
