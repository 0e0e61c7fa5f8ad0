/*
 * Two-argument factory that casts its inputs to View and Number and builds a RootViewHolder.
 */
package ru.valnovia.apps.viju

import android.view.View

object RootViewFactory2 : Lambda(2), TwoArgFunction<Any?, Any?, Any> {
    override fun invoke(a: Any?, b: Any?): Any {
        return ViewHolders.RootViewHolder(a as View, (b as Number).toInt())
    }
}
