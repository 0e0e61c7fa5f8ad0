package ru.valnovia.apps.viju

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.signUp
import ru.vellanix.apps.tv1000play.utils.firebasemessaging.FirebaseMessagingHandlerService
import ru.vellanix.apps.tv1000play.Backend

/**
 * Push: a new token handed to the messaging service is registered with the backend
 * (POST /api/v1/push_tokens) for the signed-in user, through the service's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class PushTokenTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun newTokenIsRegisteredForTheSignedInUser() {
        // Signing up first gives the service's component a session to register the token under.
        val user = signUp()
        val service = Robolectric.buildService(FirebaseMessagingHandlerService::class.java).create().get()

        service.onNewToken("push-token-1")

        // Polls up to 50 times, running one looper round of about 20 ms each time, and stops
        // reading once any token is seen, since registration finishes in the background.
        var tokens = emptySet<String>()
        repeat(50) {
            if (tokens.isEmpty()) {
                idle(1)
                tokens = backend.server.pushTokens(user.id)
            }
        }
        assertEquals(setOf("push-token-1"), tokens)
    }
}
