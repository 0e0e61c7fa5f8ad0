package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `user` table.
 */
interface UserDao {

    /** The users with [id], each with its subscription; emits again whenever either table changes. */
    fun getUserById(id: String): Flow<List<UserWithSubscription>>

    /** Writes [user], replacing a stored user with the same id. */
    suspend fun insertUser(user: UserEntity)
}
