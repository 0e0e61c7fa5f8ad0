package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.vellanix.apps.tv1000play.model.models.content.Genre

open class GenreQuizViewModel(
    val repository: GenresRepository,
    val navigator: QuizNavigator,
    val eventBus: QuizEventBus,
    val router: QuizRouter,
) : ViewModel() {

    val stateFlow: MutableStateFlow<ContentState> = MutableStateFlow(ContentState.PENDING)
    val stateFlowReadOnly: StateFlow<ContentState> = stateFlow.asStateFlow()

    val genresFlow = MutableSharedFlow<List<Genre>>(replay = 1)
    val genresFlowReadOnly: SharedFlow<List<Genre>> = genresFlow.asSharedFlow()

    val selectedGenres = mutableMapOf<String, Genre>()

    /** Set once the quiz is passed ([finishQuiz]): the finish animation shows. */
    private val finished = MutableStateFlow(false)
    val finishQuizVisible: StateFlow<Boolean> = finished.asStateFlow()

    /** The loaded genres as items of the quiz list. */
    open val quizItems: Flow<List<QuizItem>> = genresFlowReadOnly.map { genres ->
        genres.map { UiQuizGenre(it.toGenreDto()) }
    }

    /** The screen's state: loading, the list, an error, or the passed quiz. */
    val quizState: Flow<QuizState> = combine(stateFlowReadOnly, finished) { state, isFinished ->
        when {
            isFinished -> QuizState.Finished
            state == ContentState.PENDING -> QuizState.Loading
            state == ContentState.ERROR -> QuizState.Error
            else -> QuizState.Content
        }
    }

    /**
     * Runs after the flow properties above are initialized. Moving this block above them would
     * start loading before they exist.
     */
    init {
        loadGenres()
    }

    open fun onContinueClicked() {
        eventBus.send(QuizEvent.CONTINUE_CLICKED)
        navigator.submit(true)
        router.dismiss()
    }

    open fun getGenres(): List<Genre> {
        // Returns a snapshot copy, so later selection changes do not affect it.
        return selectedGenres.values.toList()
    }

    fun loadGenres() {
        // Resetting to PENDING lets a retry show the loading state again.
        stateFlow.value = ContentState.PENDING
        repository.getGenres().collectIn(
            viewModelScope,
            { genres ->
                genresFlow.tryEmit(genres)
                stateFlow.value = ContentState.READY
            },
            {
                stateFlow.value = ContentState.ERROR
            },
        )
    }

    /**
     * Keyed by id, so selecting the same genre twice keeps one entry. Deselecting an unselected
     * genre changes nothing.
     */
    open fun setGenreSelected(genre: Genre, isSelected: Boolean) {
        if (isSelected) {
            selectedGenres.put(genre.id, genre)
        } else {
            selectedGenres.remove(genre.id)
        }
    }

    /**
     * A quiz list item was selected or deselected ([setGenreSelected]).
     */
    fun selectedAction(item: QuizItem, isSelected: Boolean) {
        setGenreSelected(item, isSelected)
    }

    /**
     * The item keeps its new state; a genre item also goes into or out of the selected genres.
     */
    open fun setGenreSelected(item: QuizItem, isSelected: Boolean) {
        item.isSelected = isSelected
        val genre = when (item) {
            is UiQuizGenre -> GenreMapper.genreDtoToGenre(item.genre)
            // A title of the content step is kept under its own id: the step's result lists the
            // picked titles' ids (GenresViewModel).
            is UiQuizContent -> Genre(item.id, item.content.displayTitle)
            else -> return
        }
        setGenreSelected(genre, isSelected)
    }

    open fun submitFilter(genreIds: List<String>, languageCodes: List<String>?, modes: List<String>?) {
        val f = QuizEndEvent(genreIds, languageCodes.orEmpty(), modes.orEmpty())
        // The filter is saved before it is broadcast.
        navigator.save(f)
        eventBus.send(f)
    }

    /** The quiz is passed: the screen shows its finish. */
    fun finishQuiz() {
        finished.value = true
    }

    open fun onSkipClicked() {}

    open fun onFinishClicked() {}
}
