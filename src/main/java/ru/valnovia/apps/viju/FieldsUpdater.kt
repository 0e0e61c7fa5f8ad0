package ru.valnovia.apps.viju

/**
 * Each call puts the fields captured at construction into the model, whatever fields the incoming
 * model holds. The same list is passed to offlineForm.k.
 */
class FieldsUpdater(
    private val fields: List<OfflineFormField>,
    private val offlineForm: ru.usedesk.chat_gui.chat.offlineform.a,
) : Function1<ru.usedesk.chat_gui.chat.offlineform.a.a, ru.usedesk.chat_gui.chat.offlineform.a.a> {
    override fun invoke(model: ru.usedesk.chat_gui.chat.offlineform.a.a): ru.usedesk.chat_gui.chat.offlineform.a.a {
        // Copies the model, keeping its first three values and replacing the fields and their check result
        return ru.usedesk.chat_gui.chat.offlineform.a.a.a(
            model,
            null,
            null,
            null,
            fields,
            offlineForm.k(fields),
            7
        )
    }
}
