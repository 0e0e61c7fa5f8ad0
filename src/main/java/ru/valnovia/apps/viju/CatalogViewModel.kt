/*
 * Runs a paged catalog of movies or serials, filtered by genres, countries and years, and
 * publishes loading state, items, filter chips and paging events through state and shared flows.
 * Construction either loads the first page straight away or applies the given filter, which builds
 * chips and resets paging before it loads. loadVideos fetches the genre and country lists together
 * with the first page while both are still empty, then searches the selected content type and
 * moves page forward after each emitted list. setLoading and notifyPageLoaded manage a
 * PendingRequest placeholder item during pagination, and they share pendingRequest and
 * pendingCount with resetAndReload.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

class CatalogViewModel(
    private val moviesRepository: MovieSearchSource,
    private val serialsRepository: SerialSearchSource,
    private val genresRepository: GenresUseCase,
    private val countriesRepository: CountryRepository,
    val resourcesProvider: ResourcesProvider,
    val eventBus: EventLogger,
    val analytics: Analytics2,
    @JvmField
    val navigator: PasswordView,
    params: Params
) : BaseViewModel() {

    /**
     * Java-facing constructor: passes the EventLogger object itself as the event bus and wraps the
     * CatalogParams filter in Params.
     */
    constructor(
        moviesRepository: MovieSearchSource,
        serialsRepository: SerialsUseCase,
        genresRepository: GenresUseCase,
        countriesRepository: CountriesUseCase,
        resourcesProvider: ResourcesProvider,
        analytics: Analytics2,
        navigator: PasswordView,
        params: CatalogParams,
    ) : this(
        moviesRepository, serialsRepository, genresRepository, countriesRepository, resourcesProvider,
        EventLogger, analytics, navigator, Params(params.multipleFilter)
    )

    /**
     * Starts in LoadingState; a StateFlow replays its latest value, so a screen that subscribes
     * late still sees the current state.
     */
    private val loadingState = MutableStateFlow<UiState>(UiState.LoadingState)
    val loadingStateFlow: StateFlow<UiState> = loadingState.asStateFlow()
    /**
     * A MutableSharedFlow built with defaults keeps no replay, so a collector only receives
     * emissions made after it subscribes.
     */
    private val catalogItemsState = MutableSharedFlow<SetCatalogItems>()
    val catalogItemsFlow: SharedFlow<SetCatalogItems> = catalogItemsState.asSharedFlow()
    private val selectedFiltersState = MutableSharedFlow<List<UiFastFilter>>()
    val selectedFiltersFlow: SharedFlow<List<UiFastFilter>> = selectedFiltersState.asSharedFlow()
    private val refreshingState = MutableStateFlow(false)
    val refreshingFlow: StateFlow<Boolean> = refreshingState.asStateFlow()
    private val clearEventState = eventFlow<Any>()
    val clearEventFlow: SharedFlow<Any> = clearEventState.asSharedFlow()
    private val resetSignalState = eventFlow<Any>()
    val resetSignalFlow: SharedFlow<Any> = resetSignalState.asSharedFlow()
    private val selectedFilterState = eventFlow<UiFastFilter>()
    val selectedFilterFlow: SharedFlow<UiFastFilter> = selectedFilterState.asSharedFlow()
    private val searchQueryState = MutableSharedFlow<String>()
    val searchQueryFlow: SharedFlow<String> = searchQueryState.asSharedFlow()
    private val paginationState = MutableSharedFlow<ItemReplacement>()
    val paginationFlow: SharedFlow<ItemReplacement> = paginationState.asSharedFlow()
    private var refreshRequestState = MutableSharedFlow<Unit>()
    val refreshRequestFlow: SharedFlow<Unit> = refreshRequestState.asSharedFlow()
    /**
     * The next page to request; it starts at 1 and becomes page + 1 after each emitted list.
     */
    var page = 1
    var multipleFilter: UiMultipleFilter = params.multipleFilter
    var genres: List<GenreModel> = emptyList()
    var countries: List<CodeTitle> = emptyList()
    var isFirstPage = true
    var offset = 0
    private var pendingCount = 0
    private var pendingRequest: PendingRequest? = null

    init {
        // A non-default filter goes through applyMultipleFilter, which stores the same filter
        // again, builds chips when it has values, and reloads from page 1.
        if (multipleFilter == UiMultipleFilter.DEFAULT) {
            loadVideos()
        } else {
            applyMultipleFilter(multipleFilter)
        }
    }

    /**
     * The default argument is the stored next page, so a bare call loads the next page; only page
     * 1 switches the screen back to LoadingState.
     */
    fun loadVideos(page: Int = this.page) {
        if (page == 1) {
            loadingState.tryEmit(UiState.LoadingState)
        }
        val filter = multipleFilter.filter
        val selectedCountries = filter?.countries ?: emptyList()
        val selectedGenres = filter?.genres ?: emptyList()
        val selectedYears = filter?.years ?: emptyList()
        // Each non-empty selection logs one event with its values joined by ", ", for example
        // genres Drama and Comedy become "Drama, Comedy".
        if (selectedCountries.isNotEmpty()) {
            eventBus.log(CatalogEvent(multipleFilter.typeContent, selectedCountries.joinToString(transform = { it.title })))
        }
        if (selectedGenres.isNotEmpty()) {
            eventBus.log(GenreEvent(multipleFilter.typeContent, selectedGenres.joinToString(transform = { it.title })))
        }
        if (selectedYears.isNotEmpty()) {
            eventBus.log(YearEvent(multipleFilter.typeContent, selectedYears.joinToString(transform = { it.toString() })))
        }
        // Genres and countries are loaded together with the first page
        val videos = if (page == 1 && genres.isEmpty() && countries.isEmpty()) {
            // combine waits until both lists have emitted once, then flatMapConcat stores them and
            // starts the search; if both come back empty, the next first-page load fetches them
            // again.
            combine(
                genresRepository.getGenres().map { list: List<Genre> -> list.map { GenreModel(it.id, it.title) } },
                countriesRepository.getCountries().map { list: List<Country> -> list.map { CodeTitle(it.code, it.title) } }
            ) { loadedGenres, loadedCountries -> loadedGenres to loadedCountries }
                .flatMapConcat { (loadedGenres, loadedCountries) ->
                    genres = loadedGenres
                    countries = loadedCountries
                    buildVideosFlow(page)
                }
        } else {
            buildVideosFlow(page)
        }
        launchCollect(
            videos.onEach { items ->
                catalogItemsState.emitIn(viewModelScope, SetCatalogItems(items, page == 1))
                // Later pages leave the loading state as it is; an empty first page gives
                // EmptyState.
                if (page == 1) loadingState.value = if (items.isEmpty()) UiState.EmptyState else UiState.ContentState
                // Loading page 3 sets page to 4, so the next default call asks for page 4.
                this.page = page + 1
            },
            viewModelScope,
            { if (page > 1) notifyPageLoaded(true) else loadingState.tryEmit(UiState.ErrorState(it.localizedMessage.orEmpty())) },
            { if (page > 1) setLoading(false, false) }
        )
    }

    fun applyMultipleFilter(multipleFilter: UiMultipleFilter) {
        this.multipleFilter = multipleFilter
        // isEmpty == false is also false for a null filter, so chips are built only for a filter
        // that exists and has values.
        if (multipleFilter.filter?.isEmpty == false) {
            updateFilterChips()
        }
        resetAndReload()
    }

    private fun buildVideosFlow(page: Int): Flow<List<CatalogVideoItem<out ProgramContent>>> {
        // DEFAULT_FILTERED is handled like a null filter and replaced with FilterModel.DEFAULT.
        val filterModel = multipleFilter.filter?.takeUnless { it == FilterModel.DEFAULT_FILTERED } ?: FilterModel.DEFAULT
        val genresIds = filterModel.genres.map { it.id }
        val coutries = filterModel.countries.map { it.code }

        // The page number is passed as offset, with 12 items per request; any other content type
        // throws.
        return when (multipleFilter.typeContent) {
            UiMultipleFilter.Type.MOVIES -> {
                MoviesFlow(
                    moviesRepository.searchMovies(
                        expression = null,
                        patronTitle = null,
                        genres = genresIds,
                        countries = coutries,
                        years = filterModel.years,
                        offset = page,
                        limit = 12
                    )
                )
            }

            UiMultipleFilter.Type.SERIALS -> {
                SerialsFlow(
                    serialsRepository.searchSerials(
                        null,
                        null,
                        genresIds,
                        coutries,
                        filterModel.years,
                        page,
                        12
                    )
                )
            }
            else -> error("Current content type [$this] not support!")
        }
    }

    /**
     * Paging state is cleared before the reset signal and the load, so loadVideos asks for page 1
     * and shows LoadingState.
     */
    private fun resetAndReload() {
        page = 1
        isFirstPage = true
        offset = 0
        pendingCount = 0
        pendingRequest = null
        resetSignalState.tryEmit(Any())
        loadVideos()
    }

    /**
     * loading true appends a PendingRequest item (isClear false) and counts it; loading false acts
     * only while one is pending, asking for a refresh and uncounting it.
     */
    fun setLoading(loading: Boolean, isClear: Boolean) {
        if (loading) {
            val request = pendingRequest?.let { PendingRequest(isClear) } ?: PendingRequest(isClear)
            catalogItemsState.emitIn(viewModelScope, SetCatalogItems(listOf(request), false))
            pendingCount++
            pendingRequest = request
        } else if (pendingRequest != null) {
            refreshRequestState.emitIn(viewModelScope, Unit)
            pendingCount--
            pendingRequest = null
        }
    }

    /**
     * Replaces the item at index pendingCount - 1 with a PendingRequest carrying the error flag;
     * with one pending request that is index 0.
     */
    fun notifyPageLoaded(isError: Boolean) {
        if (pendingRequest != null) {
            paginationState.emitIn(viewModelScope, ItemReplacement(pendingCount - 1, PendingRequest(isError)))
        }
    }

    /**
     * Chips come in the order genres, years, countries, all checked; years use a resource string
     * as their title and the year as their id.
     */
    private fun updateFilterChips() {
        val chips = mutableListOf<UiFastFilter>()
        multipleFilter.filter?.let { filterModel ->
            if (filterModel.genres.isNotEmpty()) {
                chips += filterModel.genres.map { genre ->
                    UiFastFilter(
                        id = genre.id,
                        title = genre.title,
                        type = FilterType.GENRE,
                        isChecked = true
                    )
                }
            }
            if (filterModel.years.isNotEmpty()) {
                chips += filterModel.years.map { year ->
                    UiFastFilter(
                        id = year.toString(),
                        title = resourcesProvider.getString(R.string.filter__years_value_text, year),
                        type = FilterType.YEAR,
                        isChecked = true
                    )
                }
            }
            if (filterModel.countries.isNotEmpty()) {
                chips += filterModel.countries.map { country ->
                    UiFastFilter(
                        id = country.code,
                        title = country.title,
                        type = FilterType.COUNTRY,
                        isChecked = true
                    )
                }
            }
        }
        selectedFiltersState.emitIn(viewModelScope, chips)
    }

    /**
     * Wraps a movie flow and maps each emitted list to CatalogMovieItem, collecting upstream only
     * while it is itself collected.
     */
    class MoviesFlow(private val origin: Flow<List<Movie>>) : Flow<List<CatalogMovieItem>> {
        class MoviesFlowCollector(
            private val collector: FlowCollector<List<CatalogMovieItem>>
        ) : FlowCollector<List<Movie>> {
            override suspend fun emit(value: List<Movie>) {
                collector.emit(value.map { CatalogMovieItem(it.toMovieContent()) })
            }
        }

        override suspend fun collect(collector: FlowCollector<List<CatalogMovieItem>>) {
            origin.collect(MoviesFlowCollector(collector))
        }
    }

    /**
     * Same wrapper for serials, mapping each list to CatalogSerialItem.
     */
    class SerialsFlow(private val origin: Flow<List<Serial>>) : Flow<List<CatalogSerialItem>> {
        class SerialsFlowCollector(
            private val collector: FlowCollector<List<CatalogSerialItem>>
        ) : FlowCollector<List<Serial>> {
            override suspend fun emit(value: List<Serial>) {
                collector.emit(value.map { serial ->
                    CatalogSerialItem(serial.toSerialContent(false))
                })
            }
        }

        override suspend fun collect(collector: FlowCollector<List<CatalogSerialItem>>) {
            origin.collect(SerialsFlowCollector(collector))
        }
    }

    /**
     * A list of catalog items for the screen, with the isClear flag that loadVideos sets only for
     * page 1.
     */
    data class SetCatalogItems(val items: List<CatalogItem>, val isClear: Boolean)

    data class Params(val multipleFilter: UiMultipleFilter = UiMultipleFilter.DEFAULT)

    /** The catalog's parameters as the Java provider (MoviesProvider) hands them over. */
    class CatalogParams(@JvmField val multipleFilter: UiMultipleFilter)
}
