/*
 * Subscribes a source of offline form options on the form's d and passes its items to an
 * OfflineFormRequest built from the name, email, message and form.
 */
package ru.valnovia.apps.viju

import ru.usedesk.chat_gui.chat.offlineform.a

class OfflineFormSender(val offlineForm: a, val name: String?, val email: String?, val message: String?) : ResultSubscriber<OfflineFormOptions?>() {
    override fun subscribeToItems(source: OperationSource<OfflineFormOptions?>): Disposable {
        // Errors, completion and subscription use the default callbacks.
        return source
                .subscribeOn(offlineForm.d)
                .subscribeWith(OfflineFormRequest(name, email, message, offlineForm),
                        DefaultCallbacks.ON_ERROR, DefaultCallbacks.ON_COMPLETE, DefaultCallbacks.ON_SUBSCRIBE)
    }
}
