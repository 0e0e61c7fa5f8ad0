package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

/**
 * A fragment shown by tag: [factory] builds a new one, [tag] names it in the fragment manager.
 */
interface FragmentProvider<T : Fragment> {
    val factory: () -> T
    val tag: String
}
