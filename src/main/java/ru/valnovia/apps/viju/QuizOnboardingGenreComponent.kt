package ru.valnovia.apps.viju

/**
 * The onboarding quiz genre step's component, under the name its fragment uses (registered as
 * OnboardingComponent).
 */
typealias QuizOnboardingGenreComponent = OnboardingComponent
