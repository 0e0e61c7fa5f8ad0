/*
 * Drives a search-like screen. It exposes read-only loading and hint flows plus single-shot event
 * and visibility streams, and reports user actions to analytics. On creation it shows one randomly
 * chosen hint and posts visible. Selecting content posts hidden, and navigation may start one
 * deferred reload.
 */
package ru.valnovia.apps.viju

class ContentViewModel(
    handle: ViewModelContext,
    val resourceProvider: ResourcesProvider,
    val eventBus: Analytics2,
    val settings: ItemMarker,
) : EpisodeSelectorViewModel(handle) {

    val loadingState: EventFlow<Boolean> = EventFlows.create(0, null, 3)
    val loading: ListFlow<Boolean> = FlowOps.asReadOnly(loadingState)

    val eventsChannel = SingleFlowEvent<Any>()
    val events: SuspendingSource<Any> = eventsChannel.asFlow()

    val visibilityChannel = SingleFlowEvent<Boolean>()
    val visibility: SuspendingSource<Boolean> = visibilityChannel.asLatestFlow()

    val hintState: EventFlow<String> = EventFlows.create(0, null, 3)
    val hint: ListFlow<String> = FlowOps.asReadOnly(hintState)

    var loadJob2: CancellableJob? = null
    var pendingLoad: Boolean = false
    var query: String = ""
    /**
     * Lazy, so the ten resource ids are built only when init first picks a hint; random() gives
     * each an equal chance.
     */
    val hints: Lazy<List<Int>> = lazy {
        listOf(
            R.string.search__hint_1,
            R.string.search__hint_2,
            R.string.search__hint_3,
            R.string.search__hint_4,
            R.string.search__hint_5,
            R.string.search__hint_6,
            R.string.search__hint_7,
            R.string.search__hint_8,
            R.string.search__hint_9,
            R.string.search__hint_10,
        )
    }

    init {
        (hintState as MutableValueFlow<String>).setValue(resourceProvider.getString(hints.value.random()))
        visibilityChannel.post(ViewModelScopes.scopeOf(this), true)
    }

    override fun onContentSelected(content: ProgramContent) {
        visibilityChannel.post(ViewModelScopes.scopeOf(this), false)
        // Ordinal 0 reports the title with code 24 and ordinal 1 with code 21. Any other type
        // throws IllegalStateException after the hide was already posted.
        val event = when (ContentTypeMapper.map(content).ordinal) {
            0 -> AnalyticsEvent(content.getTitle(), 24)
            1 -> AnalyticsEvent3(content.getTitle(), 21)
            else -> throw IllegalStateException("Current content type [" + this + "] not support!")
        }
        eventBus.track(event)
    }

    override fun onNavigate(i: Int, item: ItemKey) {
        // Only i == 0 reports the query, and a non-query item or a null query reports an empty
        // string. The all-results event is tracked for every i.
        if (i == 0) {
            val text = (item as? SearchQueryItem)?.query
            eventBus.track(AnalyticsEvent4(text ?: "", 25))
        }
        eventBus.track(GoToAllSearchResultsEvent)
        // A pending reload is launched once in the view model scope with its job kept in loadJob2.
        // The flag is then cleared so later calls do not relaunch it.
        if (pendingLoad) {
            loadJob2 = CoroutineSupport.launch(
                ViewModelScopes.scopeOf(this),
                null,
                null,
                ReloadContentLambda(this, null),
                3,
                null,
            )
            pendingLoad = false
        }
    }
}
