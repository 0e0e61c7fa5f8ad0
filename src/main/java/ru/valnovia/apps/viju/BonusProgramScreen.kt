/*
 * Describes a navigation screen under a fixed screen key whose fragment provider builds a new
 * BonusProgramDetailsFragment on every call.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

class BonusProgramScreen : Screen {
    override val fragmentProvider: () -> Fragment get() = BonusProgramScreenFactory

    object BonusProgramScreenFactory : () -> Fragment {

        override fun invoke(): BonusProgramDetailsFragment {
            return BonusProgramDetailsFragment()
        }
    }

    override val screenKey: String = "BonusProgramScreen"
}
