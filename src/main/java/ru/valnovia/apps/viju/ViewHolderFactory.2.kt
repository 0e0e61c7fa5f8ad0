/*
 * Builds an ItemViewHolder from a root view and a theme id.
 */
package ru.valnovia.apps.viju

import android.view.View

object ItemViewHolderFactory : (View, Int) -> ViewHolders.ItemViewHolder {
    override fun invoke(rootView: View, themeId: Int): ViewHolders.ItemViewHolder {
        return ViewHolders.ItemViewHolder(rootView, themeId)
    }
}
