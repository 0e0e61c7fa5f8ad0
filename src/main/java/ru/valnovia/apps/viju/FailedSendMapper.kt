/*
 * Returns a copy of an offline form model with its status set to failed-to-send.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a.a_2 as OfflineFormModel
import ru.usedesk.chat_gui.chat.offlineform.a.b as OfflineFormStatus

val FailedSendMapper: (OfflineFormModel) -> OfflineFormModel = { model ->
    model.copy(status = OfflineFormStatus.FAILED_TO_SEND)
}
