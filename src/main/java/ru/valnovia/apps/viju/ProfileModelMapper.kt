/*
 * Rebuilds a profile model that keeps the client token and swaps in the fixed profile data source.
 */
package ru.valnovia.apps.viju

class ProfileModelMapper(
    private val profileSource: ProfileData
) : Function1<ProfileItem.Model, ProfileItem.Model> {
    override fun invoke(model: ProfileItem.Model): ProfileItem.Model {
        return ProfileItem.Model(model.clientToken, profileSource)
    }
}
