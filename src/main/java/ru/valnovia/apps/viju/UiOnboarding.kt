/*
 * Holds an onboarding video link, its preview link and a header text.
 */
package ru.valnovia.apps.viju

data class UiOnboarding(
    val videoLink: String,
    val previewLink: String,
    val header: String
)
