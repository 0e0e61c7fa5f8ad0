/*
 * Builds a ViewWithIndex.Entry from a root View and a numeric id, casting both untyped arguments;
 * arguments of the wrong type throw.
 */
package ru.valnovia.apps.viju

import android.view.View

object ViewWithIndexFactory : Lambda(2), TwoArgFunction<Any?, Any?, Any> {

    override fun invoke(rootView: Any?, idRes: Any?): Any {
        rootView as View
        val index = (idRes as Number).toInt()

        return ViewWithIndex.Entry(rootView, index)
    }
}
