package ru.vellanix.apps.tv1000play.utils.firebasemessaging.di

import java.util.function.Consumer
import ru.valnovia.apps.viju.AppComponentBase
import ru.valnovia.apps.viju.PushRepository

/**
 * Component of the push messaging service: every token callback receives a refreshed push token.
 * Registered under the ApplicationState key.
 */
interface FirebaseMessagingHandlerComponent : AppComponentBase {
    val dependency: PushRepository
    val tokenCallbacks: Set<Consumer<String>>
}
