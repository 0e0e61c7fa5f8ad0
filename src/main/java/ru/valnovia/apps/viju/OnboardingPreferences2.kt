/*
 * Stores the onboarding-shown flag in the preferences manager under one fixed key, read and
 * written directly.
 */
package ru.valnovia.apps.viju

class OnboardingPreferences2(
    val preferences: PreferencesManager
) : OnboardingPreferences {

    override val isOnboardingWasShown: Boolean
        get() = preferences.getBoolean("PREF_ONBOARDING_WAS_SHOWN")

    override fun setOnboardingWasShown(value: Boolean) {
        preferences.putBoolean("PREF_ONBOARDING_WAS_SHOWN", value)
    }
}
