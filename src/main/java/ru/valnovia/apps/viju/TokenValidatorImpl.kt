/*
 * Validates a token through the API and moves the upstream work of that flow onto the config
 * provider's secondary context.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class TokenValidatorImpl(
    val api: ApiService,
    val scheduler: ConfigProvider
) : TokenValidator {
    override fun validate(token: String): Flow<Boolean> {
        return api.validateToken(token)
            .flowOn(scheduler.secondary)
    }
}
