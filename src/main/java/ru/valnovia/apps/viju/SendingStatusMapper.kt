/*
 * Function object that casts its argument to the offline-form model and returns that model type's
 * factory result, built from the model, the SENDING constant, three nulls, false and 30. INSTANCE
 * is the shared copy.
 */
package ru.valnovia.apps.viju

class SendingStatusMapper : LambdaBase(1), OneArgFunction<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        val model = p0 as ru.usedesk.chat_gui.chat.offlineform.a.a_2
        return ru.usedesk.chat_gui.chat.offlineform.a.a_2.a(
            model,
            ru.usedesk.chat_gui.chat.offlineform.a.b.SENDING,
            null,
            null,
            null,
            false,
            30,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = SendingStatusMapper()
    }
}
