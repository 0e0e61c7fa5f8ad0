/*
 * Checks whether a user exists for a phone or email. It calls the API with a null second argument
 * and passes the resulting Flow through FlowUtils.withScheduler with the provider's secondary
 * scheduler.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.UserExist
import kotlinx.coroutines.flow.Flow

class UserExistRepository2(
        private val api: ApiService,
        private val schedulerProvider: ConfigProvider,
) : UserExistChecker {
    override fun checkUser(phoneOrEmail: String): Flow<UserExist> {
        val result = api.checkUserExists(phoneOrEmail, null)
        return FlowUtils.withScheduler(result, schedulerProvider.secondary)
    }
}
