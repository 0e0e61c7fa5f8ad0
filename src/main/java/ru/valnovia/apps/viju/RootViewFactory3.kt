/*
 * A two-argument function object that builds a RootViewHolder from a root view and a child count.
 */
package ru.valnovia.apps.viju

import android.view.View
import kotlin.jvm.internal.Lambda

internal object RootViewFactory3 : Lambda<Any>(2), (Any?, Any?) -> Any {

   operator inline fun invoke(rootView: View, numChildren: Int) = RootViewHolder(rootView, numChildren)

   override fun invoke(p1: Any?, p2: Any?): Any {
      // Any Number is accepted and converted with toInt(), and arguments of the wrong type throw
      // ClassCastException.
      return RootViewFactory3.invoke(p1 as View, (p2 as Number).toInt())
   }

}
