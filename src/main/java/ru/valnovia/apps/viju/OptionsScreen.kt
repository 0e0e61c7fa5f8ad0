package ru.valnovia.apps.viju

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The sign-in screen (LoginFragment2): [connect] opens it on the sign-in side, [disconnect] marks
 * that it was opened from "my collection".
 */
class OptionsScreen(connect: Boolean, disconnect: Boolean) : FragmentScope {
    override val key: String = "LoginFragment"

    override val fragmentProvider: () -> Fragment = {
        LoginFragment2().apply {
            arguments = bundleOf(
                "ARG_IS_LOGIN" to connect,
                "ARG_IS_FROM_MY_COLLECTION" to disconnect,
            )
        }
    }
}
