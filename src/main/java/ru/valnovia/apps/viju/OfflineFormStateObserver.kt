/*
 * Reacts to offline-form model changes by comparing the previous and new state field by field and
 * updating the page only for fields that differ. A form-state change resets the send controls, and
 * a failed send also shows a styled snackbar.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPage
import ru.usedesk.chat_gui.chat.offlineform.OfflineFormViewModel

class OfflineFormStateObserver(private val page: OfflineFormPage) :
    (OfflineFormViewModel.Model?, OfflineFormViewModel.Model) -> Unit {
    override operator fun invoke(oldState: OfflineFormViewModel.Model?, state: OfflineFormViewModel.Model) {
        // On the first call oldState is null, so this comparison is true and the form-state branch
        // always runs.
        if (oldState?.offlineFormState != state.offlineFormState) {
            // Branches on the enum ordinal, so reordering the constants changes the branch.
            // Ordinals 0 and 2 hide options, 1 hides fields, 3 also shows the snackbar, and any
            // other ordinal does nothing.
            when (state.offlineFormState.ordinal) {
                0 -> page.cancelSend(
                    progress = true,
                    enable = true,
                    hideOptions = true
                )
                1 -> {
                    page.cancelSend(
                        progress = true,
                        enable = true,
                        hideFields = true
                    )
                }
                2 -> page.cancelSend(
                    progress = true,
                    enable = true,
                    hideOptions = true
                )
                3 -> {
                    // The snackbar's background, text and text color all come from the send-failed
                    // style.
                    val stylesListBinder = page.binding.styleValues.getStyles(R.attr.usedesk_chat_screen_offline_form_send_failed_snackbar)
                    UsedeskSnackbar.create(
                        page.requireView(),
                        stylesListBinder.getColor(R.attr.usedesk_background_color_1),
                        stylesListBinder.getString(R.attr.usedesk_text_1),
                        stylesListBinder.getColor(R.attr.usedesk_text_color_1)
                    ).show()
                    page.cancelSend(
                        progress = true,
                        enable = true,
                        hideOptions = true
                    )
                }
            }
        }
        // Send-button and message updates are checked separately from the form state, and a null
        // options object clears the message text.
        if (oldState?.sendEnabled != state.sendEnabled) page.updateSendButton(state.sendEnabled)
        if (oldState?.offlineFormOptions != state.offlineFormOptions) page.binding.tvMessage.text = state.offlineFormOptions?.message
    }
}
