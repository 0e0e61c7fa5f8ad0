/*
 * When invoked, hands OfflineFormStateUpdate.instance to chatController, then reports true only if
 * formCallback's b_3 has callbackType ALWAYS_ENABLED_CALLBACK_WITH_CHAT; a null b_3 reports false.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

class OfflineFormEnabledAction(
    private val chatController: ru.usedesk.chat_gui.chat.offlineform.a,
    private val onEnabledChanged: (Boolean) -> Unit,
    private val formCallback: ru.usedesk.chat_gui.chat.offlineform.a.a_2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        chatController.j(OfflineFormStateUpdate.instance)
        onEnabledChanged(
            formCallback.b_3?.callbackType == OfflineFormSettings.CallbackType.ALWAYS_ENABLED_CALLBACK_WITH_CHAT
        )
    }
}
