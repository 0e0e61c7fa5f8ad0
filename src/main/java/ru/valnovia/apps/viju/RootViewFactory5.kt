/*
 * Function object that builds an item holder from a root view and a position, both passed through
 * unchanged.
 */
package ru.valnovia.apps.viju

import android.view.View

object RootViewFactory5 : (View, Int) -> ViewHolders.ItemHolder {
    override fun invoke(rootView: View, position: Int): ViewHolders.ItemHolder {
        return ViewHolders.ItemHolder(rootView, position)
    }
}
