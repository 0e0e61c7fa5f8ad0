/*
 * Lambda that builds a recycler view holder from a root view and a view type.
 */
package ru.valnovia.apps.viju

import android.view.View

internal val ViewHolderFactory3 = { rootView: View, viewType: Int ->
    RecyclerViewHolder(rootView, viewType)
}
