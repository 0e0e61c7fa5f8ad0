/*
 * Signs in through the API service and moves the upstream work of that flow onto the config
 * provider's secondary context, so collectors keep their own context.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.auth.UserAuth

internal class AuthRepositoryImpl2(
    val api: ApiService,
    val scheduler: ConfigProvider
) : AuthRepository {
    override fun signIn(phone: String?, phoneExt: String?, password: String, unlinked: Map<String, String>?): Flow<UserAuth> {
        return api.signIn(phone, phoneExt, password, unlinked)
            .flowOn(scheduler.secondary)
    }
}
