/*
 * A zero-argument function that always returns the fragment it was built with.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
