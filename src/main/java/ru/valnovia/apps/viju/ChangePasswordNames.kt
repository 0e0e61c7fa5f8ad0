package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * A failed HTTP request (its code tells the kind of failure), as the change password screen names it.
 */
typealias RequestException = ApiException

/**
 * Changes the signed-in user's password: the new one, then the current one; the changed user
 * comes as a flow (PasswordChangeRepository).
 */
fun interface UpdateUserPasswordUseCase {
    fun execute(newPassword: String, currentPassword: String): Flow<User>
}

/** The change password screen's name for the use case. */
typealias ChangePasswordUseCase = UpdateUserPasswordUseCase

/**
 * The error dialog's action on the change password screen: the screen goes back to Idle, so the
 * fields can be edited and sent again.
 */
class ChangePasswordErrorAction(private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.mutableState.value = PasswordState.Idle
    }
}
