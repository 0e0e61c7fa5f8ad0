package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.compat.CoroutineFlowKt

class FilterViewModel2(
    private val params: Params,
    private val source: FilterSource,
    private val listener: FilterListener,
) : ViewModelOwner() {

    private val mutableState: MutableValueHolder<ContentState2> =
        FlowUtils.toStateFlow(ContentState2.Loading)
    @JvmField
    val state: MutableValueHolder<ContentState2> = mutableState

    private val mutableLoading: MutableValueHolder<Boolean> =
        FlowUtils.toStateFlow(false)
    val loading: ValueFlow<Boolean> = ErrorReporter.asValueHolder(mutableLoading)

    /**
     * Current entries. Only SelectableFilterItem entries count toward the selection.
     */
    private var filters: List<FilterEntry> = emptyList()

    private val mutableEvents: EventFlow<Any> =
        CoroutineFlowKt.createChannel(0, null, 3)
    val events: ListFlow<Any> = ErrorReporter.asListFlow(mutableEvents)

    private val mutableItems: EventFlow<List<FilterEntry>> =
        CoroutineFlowKt.createChannel(0, null, 3)
    val items: ListFlow<List<FilterEntry>> = ErrorReporter.asListFlow(mutableItems)

    private val mutableSelection: EventFlow<Any> =
        CoroutineFlowKt.createChannel(0, null, 3)
    val selection: ListFlow<Any> = ErrorReporter.asListFlow(mutableSelection)

    private val mutableHasSelected: EventFlow<Boolean> =
        CoroutineFlowKt.createChannel(0, null, 3)
    val hasSelected: ListFlow<Boolean> = ErrorReporter.asListFlow(mutableHasSelected)

    private val mutableShowSearchButton: EventFlow<Boolean> =
        CoroutineFlowKt.createChannel(0, null, 3)
    val showSearchButton: ListFlow<Boolean> = ErrorReporter.asListFlow(mutableShowSearchButton)

    private val mutableTitle: EventFlow<String> =
        CoroutineFlowKt.createChannel(0, null, 3)
    val title: ListFlow<String> = ErrorReporter.asListFlow(mutableTitle)

    /**
     * filters must be assigned before updateHasSelected, which reads it. Items, search-button
     * visibility and title are each published once from params.
     */
    init {
        filters = params.items
        mutableItems.emitNow(filters)
        mutableShowSearchButton.emitNow(params.isShowSearchButton)
        mutableTitle.emitNow(params.title)
        updateHasSelected()
    }

    /**
     * Publishes true when at least one selectable entry is selected. An empty list or one with no
     * selectable entries gives false.
     */
    fun updateHasSelected() {
        mutableHasSelected.emitNow(selectedFilters().isNotEmpty())
    }

    /**
     * Entries of other types are dropped, even if they carry a selected state.
     */
    fun selectedFilters(): List<SelectableFilterItem> = filters.filterIsInstance(
        SelectableFilterItem::class.java
    ).filter { filter -> filter.selected }

    /**
     * An entry was toggled in the list: its row is redrawn and the buttons follow the selection.
     */
    fun onItemToggled(item: SelectableFilterItem) {
        mutableEvents.emitNow(item)
        updateHasSelected()
    }

    /**
     * Clears the selection of every entry and redraws the list.
     */
    fun reset() {
        filters.filterIsInstance<SelectableFilterItem>().forEach { it.selected = false }
        mutableSelection.emitNow(Unit)
        updateHasSelected()
    }

    /**
     * Hands the selected entries back to the catalog filter.
     */
    fun show() {
        listener.onItemsSelected(selectedFilters())
    }

    /**
     * The clear button's state under the name the search field sets it by: true while the query
     * is not empty.
     */
    val queryNotEmpty: MutableValueHolder<Boolean> get() = mutableLoading

    /**
     * All entries, the list a search query narrows.
     */
    val allItems: List<FilterEntry> get() = filters

    /**
     * The entries shown, under the name the search field publishes them by.
     */
    val filteredItems: EventFlow<List<FilterEntry>> get() = mutableItems

    data class Params(
        val multipleFilter: UiMultipleFilter,
        val type: FilterType?,
        val title: String,
        val isShowSearchButton: Boolean,
        val items: List<FilterEntry>,
        val allRawSelectableFilters: RawSelectableFilters?,
    )
}
