package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valnovia.apps.viju.IndexedListItem as ListItem

class TabContentItemViewModel(
        val params: Params,
        private  val repository: VideoContentRepository,
        val momentCache: DaoContent,
        val analytics: ContentAnalytics
) : ViewModel() {
    /**
     * Paging cursor, set from params.firstPage in init.
     */
    var nextPage = 1
    var loadedCount = 0
    /**
     * Counts list rows including the loading placeholder; setLoading adds or removes one.
     */
    var loadedPageCount = 0
    var hasMore = true

    val stateChannel = MutableStateFlow<UiState3>(UiState3.Idle)
    val stateFlow: StateFlow<UiState3> = stateChannel.asStateFlow()
          
    private val pageChannel = ListFlow<List<ParcelableModel>>()
    val pageFlow = pageChannel.asFlow()

    private var removeChannel = ListFlow<Any>()
    val removeFlow = removeChannel.asSignalFlow()

    private val loadingChannel = ListFlow<ListItem>()
    val loadingFlow = loadingChannel.asFlow()

    var contentsChannel = ListFlow<UiVideoMoment>()
    var contentsFlow = contentsChannel.asFlow()

    val errorChannel = ListFlow<String>()
    val errorFlow = errorChannel.asFlow()
    
    internal val navigationChannel = ListFlow<Any>()
    val navigationFlow = navigationChannel.asSignalFlow()

    private var selectedMoment: UiVideoMoment? = null
    internal val cache = mutableMapOf<String, Any>()

    private var token: LoadingToken? = null

    init  {
        // Preloaded items are published before any page load starts.
        pageChannel.emitIn(viewModelScope, params.preloadContents)
        if (params.preloadContents.isNotEmpty()) {
            stateChannel.value = UiState3.Initial
        } else {
            stateChannel.value = UiState3.Empty
        }
        nextPage = params.firstPage

        // A full preloaded page may have more after it, so a loading row is added. Example: with
        // perPage 20, 20 items get the row and 19 do not.
        if (params.preloadContents.size >= params.perPage) {
            loadedCount = params.preloadContents.size
            loadedPageCount = params.preloadContents.size

            // loadedCount ends one above the preloaded size, e.g. 20 preloaded gives 21.
            loadedCount++
            setLoading(true, true)
        }
    }

    /**
     * Defaults to nextPage. Results go to AppendItemsAction and failures to PlaybackErrorHandler.
     */
    fun loadContents(page: Int = nextPage) {
        Coroutines.subscribeWithCallbacks(repository.loadPage(page, params.perPage, params.additionParams),viewModelScope,
			  AppendItemsAction(this),
			  PlaybackErrorHandler(this))
        
    }

    fun removeVideoMoment(moment: UiVideoMoment?) {
        // An explicit moment wins over selectedMoment; with neither, nothing happens.
        val content = moment ?: selectedMoment ?: return
        // The cache changes only after the delete succeeded.
        // A failed delete is reported on errorChannel and skips the cache update and the emit below.
        viewModelScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            try {
                repository.deleteMoment(content)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorChannel.emit(e.message.orEmpty())
                return@launch
            }
            momentCache.onMomentRemoved(content)
            contentsChannel.emit(content)
        }.invokeOnCompletion {
            selectedMoment = null
        }
    }

    fun setLoading(active: Boolean, isInitialScreen: Boolean) {
        if (active) {
            // Both branches create a new token, so any previous one is replaced, never reused.
            val t = (if (this.token != null) {
                LoadingToken(isInitialScreen)
            } else null) ?: LoadingToken(isInitialScreen)
            pageChannel.emitIn(viewModelScope, listOf(t))
            loadedPageCount++
            this.token = t
        } else if (this.token != null) {
            removeChannel.signal(viewModelScope)
            loadedPageCount--
            this.token = null
        }
    }

    fun emitLoadedPage(isInitialScreen: Boolean) {
        // Emits only while a token is active. loadedPageCount - 1 is the placeholder index, e.g.
        // 21 rows gives index 20.
        if (token != null) {
            loadingChannel.emitIn(viewModelScope, ListItem(loadedPageCount - 1,LoadingToken(isInitialScreen)))
        }
    }

    /** The moment the menu was opened for; the menu's "remove" removes it. */
    var currentVideoMoment: UiVideoMoment?
        get() = selectedMoment
        set(value) {
            selectedMoment = value
        }

    /** The loading row shown now, null while none is. */
    val currentLoader: LoadingToken? get() = token

    /**
     * The next page, asked for as the list nears its end. Pages load one at a time: hasMore stays
     * false until the page arrived (AppendItemsAction) and after a failure (PlaybackErrorHandler);
     * none is asked for once a short page ended the list.
     */
    fun loadMore() {
        if (!hasMore || allItemsLoaded) return
        LoadMoreAction(this)()
    }

    /** Pull-to-refresh: the tab loads again from its first page. */
    fun refresh() {
        nextPage = params.firstPage
        hasMore = true
        loadMore()
    }

   /**
    * perPage also sets how many preloaded items are needed to show a loading row.
    */
   data class Params(
            val firstPage: Int,
            val perPage: Int,
            val preloadContents: List<ParcelableModel>,
            val additionParams: ItemKey?
    )

    class SilentExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        // failures while removing a moment are ignored
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }

    }
}
