package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a

/**
 * Makes [subject] the offline form's chosen topic; [viewModel] is the form whose state it updates.
 */
class SubjectModelUpdate(private val subject: String, private val viewModel: a) : (a.a_2) -> a.a_2 {
    override fun invoke(model: a.a_2): a.a_2 = model.copy(c = subject)
}
