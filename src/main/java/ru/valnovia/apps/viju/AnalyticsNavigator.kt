package ru.valnovia.apps.viju

/** The UTM marks of the links the app was opened from. */
interface UtmManager

/**
 * The app's navigator ([navigator]) as the analytics reach it, with the feature toggles and the
 * UTM marks.
 */
class AnalyticsNavigator(
    private val featureToggleManager: FeatureToggleManager,
    private val utmManager: UtmManager,
    private val navigator: AppNavigator,
)
