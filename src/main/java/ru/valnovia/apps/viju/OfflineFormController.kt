package ru.valnovia.apps.viju

import android.view.View

/**
 * The support chat's screen (the chat SDK's chat screen, which also shows the SDK's offline form
 * when no operator can take the chat).
 */
typealias ChatFragment = ru.usedesk.chat_gui.chat.UsedeskChatScreen

/**
 * Once the chat screen shows over the support screen, the support screen's own start form (name,
 * e-mail, start button, progress) is hidden, so only the chat and its offline form show; the chat
 * screen's offline form is sent by OfflineFormSubmitAction, whose sendings OfflineFormActionRunner
 * runs.
 */
class OfflineFormController {
    fun controlUsedeskOfflineForm(fragment: SupportChatFragment) {
        val binding = fragment.view?.let { fragment.binding } ?: return
        binding.nameTextInput.visibility = View.GONE
        binding.emailTextInput.visibility = View.GONE
        binding.startChatButton.visibility = View.GONE
        binding.progress.visibility = View.GONE
        fragment.childFragmentManager.fragments.filterIsInstance<ChatFragment>().forEach { chat ->
            if (chat.offlineFormSubmitAction == null) {
                chat.offlineFormSubmitAction = ::OfflineFormSubmitAction
                chat.offlineForm.actionEvents.observe(OfflineFormActionRunner(chat.offlineForm))
            }
        }
    }
}

val SupportChatFragment.usedeskOfflineFormController: OfflineFormController
    get() = OfflineFormController()
