/*
 * Builds a personal collection screen with three tabs (videos, moments and the user's own moments)
 * and pages further items into each tab, while publishing a screen state alongside. loadCategories
 * combines the first page of all three sources into tab descriptors and writes Loading, Content or
 * Fail into stateSource as that flow starts, emits or fails. Each tab carries a ContentKey, and
 * loadPage routes on that key's type back into the same loadTabContent dispatch, so tabs and
 * paging share one source per type. upsert only acts on UiVideoMoment items, handing them to
 * favoritesStore.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

class MyCollectionViewModel2(
    private val contentSource: PageSource,
    private val myMomentSource: GetMyVideoMomentsMyCollectionUseCase,
    private val momentSource: VideoMomentRepository,
    private val favoritesStore: RemoveMyVideoMomentFromMyCollectionUseCase,
    private val contentLoader: GetContentsUseCase,
    private val authManager: UserDelegate,
    private val resources: ResourcesProvider
) : VideoContentRepository {

    /**
     * Starts as Loading, so collectors of stateFlow see Loading even before loadCategories is
     * collected.
     */
    private val stateSource = MutableStateFlow<MyCollectionState>(MyCollectionState.Loading)

    /**
     * The screen's state (toolbar title and skeletons): Loading while the tabs load, Content once
     * they are there, Fail when their load fails.
     */
    val stateFlow: StateFlow<MyCollectionState> = stateSource.asStateFlow()

    private fun screenTitle(): String = resources.getString(R.string.my_collection__title)

    /**
     * Any other ParcelableModel type is ignored without error.
     */
    override suspend fun upsert(item: ParcelableModel) {
        if (item is UiVideoMoment) {
            favoritesStore.execute(item.toVideoMoment())
        }
    }

    /**
     * combine emits only after each of the three tab flows has emitted once, then rebuilds all
     * three tabs whenever any one of them emits again.
     */
    override fun loadCategories(key: ItemKey?): Flow<List<StateUpdate>> {
        return combine(
            loadTabContent(
                ContentType2.CONTENT,
                page = 1,
                size = 12
            ),
            loadTabContent(
                ContentType2.MOMENT,
                page = 1,
                size = 12
            ),
            loadTabContent(
                ContentType2.CONTENT_MOMENT,
                page = 1,
                size = 12
            )) { videos, moments, myMoments ->
                val tab1 = createTab(
                    resources.getString(R.string.my_collection__video_tab_text),
                    videos,
                    R.layout.my_collection_videos_empty_layout,
                    ContentType2.CONTENT
                )

                val tab2 = createTab(
                    resources.getString(R.string.my_collection__video_moment_tab_text),
                    moments,
                    R.layout.my_collection_kinoms_empty_layout,
                    ContentType2.MOMENT
                )

                val tab3 = createTab(
                    resources.getString(R.string.my_collection__my_video_moment_tab_text),
                    myMoments,
                    R.layout.my_collection_my_kinoms_empty_layout,
                    ContentType2.CONTENT_MOMENT
                )

                listOf(tab1, tab2, tab3)
            }
            .onStart { stateSource.value = MyCollectionState.Loading }
            .onEach { stateSource.value = MyCollectionState.Content(screenTitle()) }
            .catch { e ->
                stateSource.value = MyCollectionState.Fail(screenTitle(), e)
                // Rethrowing after recording Fail passes the error on to the collector; because
                // the catch covers the combined flow, an error from any one source fails all three
                // tabs.
                throw e
            }
    }

    override fun loadPage(page: Int, size: Int, key: ItemKey): Flow<List<ParcelableModel>> {
        // A key that is not a ContentKey makes requireNotNull throw IllegalArgumentException.
        val contentKey = requireNotNull(key as? ContentKey)
        return loadTabContent(contentKey.type, page = page, size = size)
    }

    private fun loadTabContent(
        type: ContentType2,
        page: Int,
        size: Int
    ): Flow<List<ParcelableModel>> {
        return when (type) {
            ContentType2.CONTENT -> {
                // flatMapLatest cancels a genre lookup still running for an older page when
                // fetchPage emits a new one.
                contentSource.fetchPage(page, size)
                    .flatMapLatest { contents ->
                        if (authManager.isGuest() || contents.isEmpty()) {
                            // Guests and empty pages skip the genre lookup, and their contents
                            // pass through without added genres.
                            flowOf(contents)
                        } else {
                            // Genres are matched to contents by id; if the lookup fails, catch
                            // emits an empty list, so every content gets empty genres instead of
                            // failing the tab. Example: for contents with ids 5 and 7 where the
                            // lookup returns only id 5, content 7 gets emptyList.
                            contentLoader.execute(contents.map { it.id })
                                .catch { emit(emptyList()) }
                                .map { list ->
                                    contents.map { content ->
                                        ContentMapper.withGenres(
                                            content,
                                            genres = list.firstOrNull { it.id == content.id }?.genres ?: emptyList()
                                        )
                                    }
                                }
                        }
                    }
                    .map { list ->
                        list.map { it.toPlayable() }
                    }
            }
            ContentType2.MOMENT -> {
                momentSource.getVideoMoments(page, size)
                    .map { list ->
                        list.map { it.toMomentDto() }
                    }
            }
            ContentType2.CONTENT_MOMENT -> {
                // Own moments are mapped with content cleared and isOwn set to true.
                myMomentSource.execute(page, size)
                    .map { list ->
                        list.map { item -> item.toMomentDto().copy(content = null, isOwn = true) }
                    }
                    .catch { e ->
                        if (e is HttpException && e.code() == 401) {
                            // An HTTP 401 shows this tab as empty instead of failing the combined
                            // load; any other error is rethrown and reaches loadCategories' catch.
                            emit(emptyList())
                        } else {
                            throw e
                        }
                    }
            }
        }
    }

    companion object {

        private fun createTab(
            title: String,
            items: List<ParcelableModel>,
            layoutRes: Int,
            type: ContentType2
        ): StateUpdate {
            // Page 1 and size 12 are the same values loadCategories uses for each tab's first
            // load.
            return StateUpdate(
                title = title,
                page = 1,
                size = 12,
                items = items,
                emptyStateRes = layoutRes,
                key = ContentKey(type = type)
            )
        }
    }
}
