package ru.valnovia.apps.viju

import android.view.View

/**
 * Singleton function that builds a RootViewHolder from a root view and an index, both passed
 * unchanged.
 */
object RootViewFactory : (View, Int) -> ViewHolders.RootViewHolder {
    override fun invoke(rootView: View, index: Int): ViewHolders.RootViewHolder {
        return ViewHolders.RootViewHolder(rootView, index)
    }
}
