package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.OfflineForm

/**
 * Returns a copy with status FAILED_TO_SEND; other fields keep their values.
 */
private val failedSendMapper: (OfflineForm.Model) -> OfflineForm.Model = { model ->
    model.copy(status = OfflineForm.Status.FAILED_TO_SEND)
}
