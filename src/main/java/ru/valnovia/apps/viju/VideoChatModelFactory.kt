/*
 * Calls the model's a method with VIDEO_EXO_PLAYER, false and the stored URL and title, and
 * returns the result.
 */
package ru.valnovia.apps.viju

class VideoChatModelFactory(private val videoUrl: String, private val videoTitle: String) : Function1<ru.usedesk.chat_gui.chat.a.b, Any?> {
    override fun invoke(model: ru.usedesk.chat_gui.chat.a.b): Any {
        return model.a(ru.usedesk.chat_gui.chat.a.a.VIDEO_EXO_PLAYER, false, videoUrl, videoTitle)
    }
}
