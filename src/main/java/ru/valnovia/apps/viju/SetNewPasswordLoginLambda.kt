/*
 * After login, runs analytics.refresh, then errorHandler.execute, then config.load, in that order.
 * Finally, any pending event is sent to the event bus and only then cleared.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

class SetNewPasswordLoginLambda(private val viewModel: NewPasswordViewModel) {
    suspend operator fun invoke(user: UserAuth) {
        viewModel.apply {
            analytics.refresh()
            errorHandler.execute()
            config.load()
            pendingEvents.getPendingEvent()?.let { eventBus.send(it); pendingEvents.setPendingEvent(null) }
        }
    }
}
