/*
 * Builds a ViewHolder either from a Context or from an existing View.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.view.View

interface ViewHolderFactory {
    fun createForContext(context: Context): ViewHolder
    fun createForView(view: View): ViewHolder
}
