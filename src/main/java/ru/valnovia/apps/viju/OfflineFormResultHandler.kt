/*
 * Acts on the offline form's submit result. When it is true, it navigates from the offline form
 * page to the messages page. Otherwise it shows an OfflineFormSuccessDialog over the page's item
 * view and hands its dismissal to DismissListener.
 */
package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPage

class OfflineFormResultHandler(private val page: OfflineFormPage) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            page.findNavController().navigate(R.id.action_offlineFormPage_to_messagesPage)
        } else {
            OfflineFormSuccessDialog(
                page.binding.itemView as ViewGroup,
                StyleResolver.resolveStyle(R.style.Usedesk_Chat_Offline_Form_Success_Dialog),
                null
            ).apply {
                // The listener is attached before show() so that this dialog's dismissal is always
                // seen.
                setOnDismissListener(DismissListener(page))
            }.show()
        }
    }
}
