/*
 * Emits an empty user into the collector in place of a real one.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User

suspend fun Collector<User>.requireUser(cause: Throwable) =
    emit(User.empty())
