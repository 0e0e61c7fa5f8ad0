/*
 * Implements ProfileSettingsService by passing every profile update, nulls included, straight to
 * ApiService without checking or changing any value.
 */
package ru.valnovia.apps.viju

class ForwardingProfileService(
    private val service: ApiService
) : ProfileSettingsService {


    override suspend fun updateProfile(
        profileId: String,
        name: String?,
        language: String?,
        audio: String?,
        subtitle: String?
    ) {
        service.updateProfile(profileId, name, language, audio, subtitle)
    }

}
