/*
 * A function object that wraps a root view and its view type in an AttachmentsBinder.ViewHolder.
 */
package ru.valnovia.apps.viju

import android.view.View

object BindingHolderCreator : (View, Int) -> AttachmentsBinder.ViewHolder {
    override fun invoke(rootView: View, viewType: Int): AttachmentsBinder.ViewHolder =
        AttachmentsBinder.ViewHolder(rootView, viewType)
}
