/*
 * Stand-in for OfflineFormViewModel of the Usedesk chat SDK's screens (ru.usedesk:chat_gui), which
 * no Maven registry serves: the offline form's model as its page shows it ([Model]), read from the
 * form's state (a.a_2). The form's model (a) is this view model.
 */
package ru.usedesk.chat_gui.chat.offlineform

import ru.valnovia.apps.viju.OfflineFormSettings

open class OfflineFormViewModel {

    /**
     * What the page shows of the form: where its sending is, whether it may be sent and the
     * chat's offline form settings.
     */
    data class Model(
        val offlineFormState: a.b,
        val sendEnabled: Boolean,
        val offlineFormOptions: OfflineFormSettings?,
    ) {
        constructor(state: a.a_2) : this(state.status, state.sendEnabled, state.b_3)
    }
}
