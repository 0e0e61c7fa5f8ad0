/*
 * A stateless factory that passes a root view and an int straight into ViewHolders.RootViewHolder.
 */
package ru.valnovia.apps.viju

import android.view.View
import kotlin.jvm.functions.Function2

object RootViewFactory4 : Function2<View, Int, ViewHolders.RootViewHolder> {

    override fun invoke(rootView: View, important: Int) = ViewHolders.RootViewHolder(rootView, important)
}
