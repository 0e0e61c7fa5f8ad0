/*
 * Returns the fragment it was built with, as a zero-argument producer.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
