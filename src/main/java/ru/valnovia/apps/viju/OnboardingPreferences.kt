package ru.valnovia.apps.viju

/**
 * Whether the onboarding slides were shown; once shown, onboarding counts as completed.
 */
interface OnboardingPreferences {
    val isOnboardingWasShown: Boolean

    fun setOnboardingWasShown(value: Boolean)

    fun isCompleted(): Boolean = isOnboardingWasShown
}
