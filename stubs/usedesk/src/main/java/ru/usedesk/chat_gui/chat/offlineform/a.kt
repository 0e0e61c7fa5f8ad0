/*
 * Stand-in for the offline form's model of the Usedesk chat SDK's screens (ru.usedesk:chat_gui),
 * which no Maven registry serves, under the names of the SDK's release build that the app's code
 * uses (a, a.a_2, a.b). It keeps the state of the offline form (where the form's sending is, the
 * client's name, e-mail and message, and whether the form can be sent), which changes only by the
 * updates handed to [j].
 */
package ru.usedesk.chat_gui.chat.offlineform

open class a {
    /**
     * Where the form's sending is: not sent yet, on its way, sent, or failed.
     */
    enum class b {
        DEFAULT,
        SENDING,
        SENT_SUCCESSFULLY,
        FAILED_TO_SEND,
    }

    /**
     * The form's state.
     */
    data class a_2(
        val status: b = b.DEFAULT,
        val name: String? = null,
        val email: String? = null,
        val message: String? = null,
        val sendEnabled: Boolean = false,
    ) {
        companion object {
            /**
             * A copy of [model] in which each value whose bit in [mask] is set (the status's bit
             * first) is the model's own and each other value is the one given here.
             */
            @JvmStatic
            fun a(
                model: a_2,
                status: b?,
                name: String?,
                email: String?,
                message: String?,
                sendEnabled: Boolean,
                mask: Int,
            ): a_2 = a_2(
                if (mask and 1 != 0 || status == null) model.status else status,
                if (mask and 2 != 0) model.name else name,
                if (mask and 4 != 0) model.email else email,
                if (mask and 8 != 0) model.message else message,
                if (mask and 16 != 0) model.sendEnabled else sendEnabled,
            )
        }
    }

    var state: a_2 = a_2()
        private set

    /**
     * Applies [update] to the form's state.
     */
    fun j(update: (a_2) -> a_2) {
        state = update(state)
    }
}
