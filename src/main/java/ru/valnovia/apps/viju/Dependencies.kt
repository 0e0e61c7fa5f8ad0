package ru.valnovia.apps.viju

/**
 * Adds navigation and image-loader access on top of ScreenDependencies3.
 */
interface Dependencies : ScreenDependencies3, QuizComponent {
    interface Marker

    fun getNavigation(): GenresViewModel
    fun getImageLoader(): ViewHolderFactory

    /** The quiz screen reads the content step's view model under this name. */
    override val viewModel: GenreQuizViewModel get() = getNavigation()

    interface Factory
}
