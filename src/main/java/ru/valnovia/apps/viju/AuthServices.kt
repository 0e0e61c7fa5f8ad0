package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

/**
 * Password sign-in through the account API: only one of phone and email is sent, the other empty.
 */
class PasswordSignInService(
    private val api: ApiService,
    private val dispatcherProvider: ConfigProvider
) : UserAuthService {
    override fun authenticate(phone: String?, email: String?, password: String): Flow<UserAuth> =
        api.signInWithPassword(phone.orEmpty(), email.orEmpty(), password).flowOn(dispatcherProvider.secondary)
}

/**
 * Reloads the signed-in user in [scope] (the application's), so the reload outlives the screen that
 * asked for it; a failed reload leaves the user kept before.
 */
class UserReloader(
    private val refreshable: Refreshable,
    private val scope: CoroutineScope
) : MainPageView {
    override fun refresh() {
        scope.launch {
            runCatching { refreshable.refresh() }
        }
    }
}
