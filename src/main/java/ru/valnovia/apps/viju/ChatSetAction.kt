package ru.valnovia.apps.viju

/**
 * Сеттер параметров чата.
 *
 * @property state Само состояние чата.
 * @property reset Признак на сброс состояния чата.
 */
class ChatSetAction : StoreAction() {
    /**
     * Every field defaults to null; null means that value is not set.
     */
    var state: ChatState? = null
    var reset: Boolean? = null

    companion object {
        /**
         * Action type string identifying this action.
         */
        const val TYPE = "@@chat/current/SET"
    }

    class ChatState {
        var client: ChatClient? = null

        class ChatClient {
            var token: String? = null
            var email: String? = null
            var chat: Int? = null
        }

    }
}
