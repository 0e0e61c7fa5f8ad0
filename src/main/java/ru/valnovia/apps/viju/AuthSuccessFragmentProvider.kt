/*
 * Supplies a tagged factory that builds an auth-success fragment, packing the user, caption,
 * description and finish flag into its arguments bundle.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class AuthSuccessFragmentProvider(
    private val args: UiUser?,
    private val title: String,
    private val description: String,
    private val openRootOnFinish: Boolean
) : FragmentScope {
    override val fragmentTag: String = "AuthSuccessFragment"

    override val fragmentProvider: () -> AuthSuccessFragment = {
        AuthSuccessFragment().apply {
            // Each call to the provider builds a new fragment with its own bundle, and the user
            // may be null.
            arguments = bundleOf(
                "ARG_USER" to args,
                "ARG_CAPTION" to title,
                "ARG_DESCRIPTION" to description,
                "ARG_OPEN_ROOT_ON_FINISH" to openRootOnFinish
            )
        }
    }
}
