package ru.valnovia.apps.viju

import io.reactivex.rxjava3.core.Observable
import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPresenter
import ru.usedesk.chat_gui.chat.offlineform.a

/**
 * Runs the sendings that the offline form's presenter posts (OfflineFormSubmitAction's
 * OfflineFormSender): the form is marked as sending (SendingStatusMapper), then the sending is
 * handed the form's options and keeps its subscription.
 */
class OfflineFormActionRunner(private val presenter: OfflineFormPresenter) : (Any) -> Unit {
    override fun invoke(action: Any) {
        @Suppress("UNCHECKED_CAST")
        val sender = action as? ResultSubscriber<OfflineFormOptions?> ?: return
        presenter.j { SendingStatusMapper.INSTANCE(it) as a.a_2 }
        sender.subscribeToItems(Observable.just(OfflineFormOptions()))?.let { sender.subscriptions.add(it) }
    }
}
