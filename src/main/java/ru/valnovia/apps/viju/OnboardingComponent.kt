package ru.valnovia.apps.viju

/**
 * Registry key of the onboarding quiz genre step component.
 */
typealias OnboardingComponent = QuizOnboardingGenreComponent
