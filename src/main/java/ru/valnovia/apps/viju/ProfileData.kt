package ru.valnovia.apps.viju

/**
 * The profile a model (ProfileItem.Model) is built for: its name and avatar.
 */
class ProfileData(
    val name: String,
    val avatar: String,
)
