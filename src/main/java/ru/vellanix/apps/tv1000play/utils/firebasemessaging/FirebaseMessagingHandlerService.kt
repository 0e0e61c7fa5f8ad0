/*
 * Passes each refreshed messaging token to every callback in the injected component's
 * tokenCallbacks, and ignores incoming messages.
 */
package ru.vellanix.apps.tv1000play.utils.firebasemessaging

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.ServiceComponentProviderProperty
import ru.vellanix.apps.tv1000play.utils.firebasemessaging.di.FirebaseMessagingHandlerComponent

class FirebaseMessagingHandlerService : FirebaseMessagingService() {

    /**
     * Resolved through ServiceComponentProviderProperty with a NullComponentProvider, whose scope
     * arguments are always null.
     */
    private val component: FirebaseMessagingHandlerComponent by ServiceComponentProviderProperty(
        FirebaseMessagingHandlerComponent::class,
        lazy(NullComponentProvider(null))
    )
    private val dependency = lazy { component.dependency }

    override fun onNewToken(token: String) {
        // Callbacks run in list order on the thread that calls onNewToken.
        for (callback in component.tokenCallbacks) {
            callback.accept(
                token
            )
        }
    }

    @SuppressLint("WrongThread")
    override fun onMessageReceived(message: RemoteMessage) {
        // incoming messages are not handled
    }
}
