/*
 * Supplies a SuspendingSource of User values for callers to read from.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.auth.User

interface UserFlowProvider {
    fun getUserFlow(): SuspendingSource<User>
}
