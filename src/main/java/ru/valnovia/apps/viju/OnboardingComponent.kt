package ru.valnovia.apps.viju

/**
 * Component of the genre step of the onboarding quiz, registered under this key.
 */
interface OnboardingComponent : AppComponentBase, QuizComponent {
    fun imageLoader(): ImageLoader
    fun resourcesProvider(): ResourcesProvider
    fun viewModelProvider(): GenreQuizViewModel

    /** The quiz screen reads the view model and the strings under these names. */
    override val viewModel: GenreQuizViewModel get() = viewModelProvider()
    override val strings: ResourcesProvider get() = resourcesProvider()

    interface Factory
}
