package ru.valnovia.apps.viju

/**
 * UI model for an onboarding screen: video link, preview link and header text.
 */
internal data class UiOnboarding(
    val videoLink: String,
    val previewLink: String,
    val header: String
)
