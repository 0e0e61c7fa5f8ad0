package ru.valnovia.apps.viju

/**
 * What the quiz screen's base (QuizOnboardingFragment) reads from the component of its step: the
 * step's view model and the strings of the screen.
 */
interface QuizComponent {
    val viewModel: GenreQuizViewModel
    val strings: ResourcesProvider
}
