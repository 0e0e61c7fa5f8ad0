/*
 * Data source that checks whether an account exists for an email.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

class UserExistRepository(
    private val config: ApiService,
    private val useCase: ConfigProvider
) : UserExistDataSource {
    override fun checkUserExists(email: String): Flow<UserExist> {
        // The first argument is passed as null; flowOn runs the upstream request on the dispatcher
        // from the config provider.
        return config.checkUserExist(null, email).flowOn(useCase.dispatcher())
    }
}
