/*
 * Supplies the current list of sessions as a Flow that callers collect.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.Session

interface SessionsSource {

    fun getSessions(): Flow<List<Session>>
}
