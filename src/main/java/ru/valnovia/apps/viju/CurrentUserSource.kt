package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * The signed-in user as the backend returns it (ApiService.getCurrentUser), fetched on the
 * secondary dispatcher.
 */
class CurrentUserSource(
    private val api: ApiService,
    private val dispatcherProvider: ConfigProvider
) : UserFlowProvider {

    override fun getUserFlow(): Flow<User> = api
        .getCurrentUser()
        .flowOn(dispatcherProvider.secondary)

}
