/*
 * Stateless factory function that wraps a root view and its view type in a new RootViewHolder.
 */
package ru.valnovia.apps.viju

import android.view.View

object RootViewHolderFactory : (View, Int) -> RootViewHolders.RootViewHolder {
    override fun invoke(rootView: View, viewType: Int): RootViewHolders.RootViewHolder {
        return RootViewHolders.RootViewHolder(rootView, viewType)
    }
}
