package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * Supplies the user for an email as the ApiService flow, with its upstream collection moved to
 * dispatcherProvider.secondary by flowOn.
 */
class UserByEmailSource(
    private val api: ApiService,
    private val dispatcherProvider: ConfigProvider
) : UserProvider {

    override fun fetchUser(email: String): Flow<User> = api
        .fetchUserByEmail(email)
        .flowOn(dispatcherProvider.secondary)

}
