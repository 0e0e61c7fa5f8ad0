package ru.valnovia.apps.viju

/**
 * Component of the genre step of the onboarding quiz. Registered under the OnboardingComponent key.
 */
interface QuizOnboardingGenreComponent : AppComponentBase {
    fun imageLoader(): ImageLoader
    fun resourcesProvider(): ResourcesProvider
    fun viewModelProvider(): GenreQuizViewModel
}
