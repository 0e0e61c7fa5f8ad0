package ru.valnovia.apps.viju

import android.content.DialogInterface
import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPage

/**
 * Once the offline form's success sheet is closed, the form's screen closes the way the back
 * button closes it.
 */
class DismissListener(private val page: OfflineFormPage) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        page.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
