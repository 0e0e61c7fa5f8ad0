package ru.valnovia.apps.viju

/**
 * The onboarding slides (video with a preview over it) are the app's trailer.
 */
typealias TrailerScreen = OnboardingScreen
