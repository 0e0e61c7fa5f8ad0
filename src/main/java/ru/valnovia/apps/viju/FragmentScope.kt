/*
 * NavCommand that carries a lambda returning the Fragment to navigate with.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment

interface FragmentScope : NavCommand {
    val fragmentProvider: () -> Fragment
}
