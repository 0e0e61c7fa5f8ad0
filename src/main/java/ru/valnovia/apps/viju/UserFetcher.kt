package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * Sends one value to the backend and answers with the user as the backend now has it (the change
 * phone screen sends the new phone number).
 */
fun interface UserFetcher {
    fun execute(value: String): Flow<User>
}

/**
 * Sets the signed-in user's phone number.
 */
class PhoneUpdater(private val api: ApiService) : UserFetcher {
    override fun execute(value: String): Flow<User> = api.updateUserPhone(value)
}

/**
 * The change e-mail screen's name for setting the signed-in user's e-mail address.
 */
fun ApiService.fetchUserByEmail(email: String): Flow<User> = updateUserEmail(email)
