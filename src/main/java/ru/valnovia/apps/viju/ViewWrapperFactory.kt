/*
 * A stateless factory that builds an attachment view holder from a root view and a message text
 * size.
 */
package ru.valnovia.apps.viju

import android.view.View

internal object ViewWrapperFactory : (View, Int) -> AttachmentDialog.AttachmentViewHolder {
    override fun invoke(rootView: View, messagesTextSize: Int) =
        AttachmentDialog.AttachmentViewHolder(rootView, messagesTextSize)
}
