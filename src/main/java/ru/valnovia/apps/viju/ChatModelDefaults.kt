/*
 * Maps each model to whatever its a method returns when called with a_2.NONE, false and two fixed
 * string arguments.
 */
package ru.valnovia.apps.viju

object ChatModelDefaults : Function1<ru.usedesk.chat_gui.chat.a.b, ru.usedesk.chat_gui.chat.a.b> {
    override fun invoke(model: ru.usedesk.chat_gui.chat.a.b): ru.usedesk.chat_gui.chat.a.b {
        return model.a(
            ru.usedesk.chat_gui.chat.a.a_2.NONE,
            false,
            "",
            ""
        )
    }
}
