package ru.valnovia.apps.viju

/**
 * Contract for a suspending update of five profile text fields.
 */
interface ProfileUpdateService {
    suspend fun updateProfile(nickname: String, realName: String, city: String, birthday: String, description: String)
}
