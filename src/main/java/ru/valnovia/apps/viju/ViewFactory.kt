/*
 * A single-method interface that builds a view for a given parent, so it can be written as a
 * lambda.
 */
package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup

fun interface ViewFactory {
    fun createView(parent: ViewGroup): View
}
