package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Genres quiz view model.
 *
 * @param params Parameters
 * @param repository Quiz repository
 * @param eventBus Events bus
 * @param analytics Analytics
 * @param navigator Navigator
 */
class GenresViewModel(
    private val params: Params,
    repository: GenreQuizRepository,
    eventBus: GenreEventBus,
    private val analytics: Analytics,
    navigator: GenreNavigator,
) : GenreQuizViewModel(repository, eventBus, analytics, navigator) {
    /**
     * A screen view is tracked each time this view model is created.
     */
    init {
        analytics.track(QuizFilmScreen.instance)
    }

    /**
     * The content step lists the titles of the genres picked at the genre step
     * (QuizContentRepository); a failed load shows the step's error.
     */
    override val quizItems: Flow<List<QuizItem>> by lazy {
        QuizContentRepository(params, repository).execute().catch { stateFlow.value = ContentState.ERROR }
    }

    /**
     * Submits the selected genres before continuing.
     */
    override fun onContinueClicked() {
        // The filter is submitted before super runs, so the next step sees the current selection.
        updateGenreIds()

        super.onContinueClicked()
    }

    /**
     * Submits the selected genres and finishes the quiz.
     */
    override fun onFinishClicked() {
        // Order: analytics, then the filter submit, the Success state, the bus event, and finally
        // the finish action.
        analytics.track(QuizSuccessEvent.instance)

        updateGenreIds()
        stateFlow.tryEmit(OnboardingQuizLoadingStateModel.Success)
        finishQuiz()
        eventBus.track(QuizSuccessNotification.instance)
        viewModelScope.launch {
            ShowQuizFinishAction(this@GenresViewModel).run()
        }
    }

    /**
     * Overridden for analytics.
     */
    override fun setGenreSelected(
        item: UiQuizItem,
        isSelected: Boolean,
    ) {
        if (isSelected) {
            // Throws IllegalArgumentException if a selected item is not a genre.
            val genre = requireNotNull(item as? UiQuizContent)
            // Only selections are tracked. Deselecting an item sends no event.
            analytics.track(AnalyticsEvent5(genre.content.displayTitle, 24))
        }
        super.setGenreSelected(item, isSelected)
    }

    private fun updateGenreIds() {
        val initialGenreIds = params.genreIds
        val selectedGenreIds = getGenres().map { it.id }
        // The initial ids, an empty list and the current selection are passed in that order. For
        // example, initial ["a"] with selected ["a","b"] submits ["a"], [], ["a","b"].
        submitFilter(initialGenreIds, emptyList(), selectedGenreIds)
    }

    /**
     * Parameters.
     */
    data class Params(
        val genreIds: List<String>,
    )
}
