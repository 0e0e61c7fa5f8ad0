/*
 * Action that builds an OfflineFormSender from the form's name, phone and comment. It records the
 * sender as the presenter's last action, then posts it.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.OfflineFormPresenter

class OfflineFormSubmitAction(
    private val presenter: OfflineFormPresenter,
    private val name: String?,
    private val phone: String?,
    private val comment: String?,
) : Function0<Unit> {

    override fun invoke() {
        val offlineFormApiClient = OfflineFormSender(presenter, name, phone, comment)
        // The same sender instance is stored as lastAction and posted as the event.
        presenter.lastAction = offlineFormApiClient
        presenter.actionEvents.post(offlineFormApiClient)
    }
}
