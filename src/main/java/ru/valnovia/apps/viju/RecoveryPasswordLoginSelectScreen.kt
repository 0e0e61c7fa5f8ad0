/*
 * Describes a navigation screen: its fragment tag, plus a provider that builds a new fragment on
 * each call with the auth data stored under ARG_AUTH.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class RecoveryPasswordLoginSelectScreen(private val auth: AuthData) : Screen {

    override val fragmentTag = "RecoveryPasswordLoginSelectFragment"

    override val fragmentProvider = {
        RecoveryPasswordLoginSelectFragment().apply {
            arguments = bundleOf("ARG_AUTH" to auth)
        }
    }
}
