package ru.valnovia.apps.viju

import java.util.function.Consumer

/**
 * Component of the push messaging service: every token callback receives a refreshed push token.
 * Registered under the ApplicationState key.
 */
interface FirebaseMessagingHandlerComponent : AppComponentBase {
    val dependency: PushRepository
    val tokenCallbacks: Set<Consumer<String>>
}
