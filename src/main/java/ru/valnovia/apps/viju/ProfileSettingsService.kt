package ru.valnovia.apps.viju

/**
 * Updates a viewing profile: its name and its interface, audio and subtitle languages.
 */
interface ProfileSettingsService {
    suspend fun updateProfile(profileId: String, name: String?, language: String?, audio: String?, subtitle: String?)
}
