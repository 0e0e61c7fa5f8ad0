package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * The phone change screen (ChangeCredFragment); [id] is the current phone, null when there is
 * none.
 */
class UrlScreen(id: String?) : FragmentScope {
    override val key: String = "ChangeCredFragment"

    override val fragmentProvider: () -> ChangeCredFragment = {
        ChangeCredFragment().apply {
            arguments = bundleOf("ARG_PHONE" to id)
        }
    }
}
