package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ru.vellanix.apps.tv1000play.model.models.auth.Session

/**
 * The signed-in user's sessions (devices) from the backend.
 */
class ApiSessionsSource(private val api: ApiService) : SessionsSource {
    override fun getSessions(): Flow<List<Session>> = api.getSessions()
}

/**
 * Disconnects the device whose session id it is given.
 */
class SessionDisconnector(private val api: ApiService) : StringSuspendAction {
    override suspend fun execute(value: String) = api.deleteSession(value)
}

/**
 * Shows a message in the full-screen message dialog, opened through the screen's router.
 */
class RouterMessageView(private val router: VideoListView) : MessageView {
    override fun showMessage(message: String) = router.playVideo(MessageScreen(message))
}

/**
 * Loads the signed-in user again from the backend into the user delegate.
 */
class UserRefresher(private val userDelegate: UserDelegate) : Refreshable {
    override suspend fun refresh() {
        userDelegate.getUser(refresh = true).first()
    }
}

/**
 * Loads the subscription offers again, so they reflect the signed-in user.
 */
class OffersSync(private val userDelegate: UserDelegate) : SuspendAction {
    override suspend fun execute() {
        userDelegate.getOffers(forceRefresh = true).first()
    }
}

/**
 * Puts the signed-in user's profile, as the backend has it, into the user delegate.
 */
class ProfileSync(private val api: ApiService, private val userDelegate: UserDelegate) : SyncProfileUseCase {
    override suspend fun sync() {
        userDelegate.setUser(api.getCurrentUser().first().toUiUser())
    }
}
