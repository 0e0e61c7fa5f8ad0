package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

/*
 * The parts of a tab's list screen (TabItemFragment, TabContentItemViewModel) under the names they
 * use.
 */

/** A page argument of the tab: pages count from 1 and hold at least one item; an absent one (0) gives 1. */
fun Int.toPageParam(): Int = coerceAtLeast(1)

/** The screen that hosts a tab's list and gives it the source of its pages. */
interface TabContentDataSourceProvider {
    fun provideDataSource(): VideoContentRepository
}

/** The screen that hosts a tab's list and handles what the list hands on. */
interface TabContentCallbackHandlerProvider {
    fun provideCallbackHandler(): TabContentHandler
}

/** A view model factory that hands out the given instance. */
typealias ViewModelProviderFactory = ViewModelInstanceFactory

/** The scope a tab's video helper runs its selection in. */
fun defaultVideoHelperConfig(): CoroutineScope = MainScope()

/** Attaches the helper to a tab's list with the tab's player. */
internal fun ScrollableVideoHelper.setup(view: RecyclerView, player: PlayerHandle, lifecycle: Lifecycle) =
    attach(view, player, lifecycle)

/** Asks for the next page once the list is scrolled within [offset] items of its end. */
fun RecyclerView.attachPagination(doPaginate: () -> Unit, offset: Int): InfiniteScrollListener =
    attachPagination(threshold = offset, loadNextPageFun = doPaginate)

/** Collects [flow] in [scope]: each value to [onNext], a failure to [onError]. */
fun <T> Coroutines.subscribeWithCallbacks(
    flow: Flow<T>,
    scope: CoroutineScope,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Job = flow.subscribeWithCallbacks(scope, onNext, onError)

/**
 * A page of a tab without extra parameters: the sources need them to know what to list, so the
 * page fails the way they fail for a missing key.
 */
fun VideoContentRepository.loadPage(offset: Int, limit: Int, content: ItemKey?): SuspendingSource<List<ParcelableModel>> =
    if (content != null) loadPage(offset, limit, content)
    else flow { throw IllegalArgumentException("Required value was null.") }

/**
 * Removes [moment] from the tab's source: the sources' upsert takes the moment out of the user's
 * collection (MyCollectionViewModel2.upsert runs RemoveMyVideoMomentFromMyCollectionUseCase).
 */
suspend fun VideoContentRepository.deleteMoment(moment: UiVideoMoment) = upsert(moment)

/** A content of a tab's list, as its click handler gets it. */
typealias UiVideo = ProgramContent

fun ProgramContent.toContentType(): ContentType = toKind()

/** Puts the items of each page event at the end of the tab's list. */
internal class PageFunction(private val fragment: TabItemFragment) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: List<*>) {
        val rows = event.flatMap { if (it is List<*>) it else listOf(it) }
        (fragment.catalogAdapter as AdapterDelegatesAdapter<Any?>).addItems(rows, false)
    }
}

/** Shows each error message of the tab's list over the screen; an empty message shows nothing. */
internal class ErrorFunction(private val fragment: TabItemFragment) : (List<String>) -> Unit {
    override fun invoke(messages: List<String>) {
        messages.filter { it.isNotEmpty() }.forEach { fragment.showSnackbarForFragment(it) }
    }
}

/** The hiding half of the tab list's scroll visibility: the host hides its tab row. */
class ShowAction(private val owner: TabItemFragment) : () -> Unit {
    override fun invoke() {
        owner.listener?.onLastItemVisible()
    }
}

/**
 * The result of the moment menu's "remove" (an empty bundle under the remove key): the moment the
 * menu was opened for is removed.
 */
internal class RemoveResultListener(private val fragment: TabItemFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        fragment.viewModel.removeVideoMoment(null)
    }
}

/**
 * Takes the loading row off the tab's list when the view model signals that no page is loading
 * any more (TabContentItemViewModel.setLoading(false)).
 */
internal class LoadingRowRemover(private val adapter: AdapterDelegatesAdapter<*>) : (Unit) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(signal: Unit) {
        val rows = adapter as AdapterDelegatesAdapter<Any?>
        rows.items.filterIsInstance<LoadingToken>().forEach { rows.removeItem(it) }
    }
}

/** The tab's list adapter, under the getter name its handlers use. */
internal fun TabItemFragment.getCatalogAdapter() = catalogAdapter

/**
 * What the tab's row delegates take from the tab (ButtonsDelegateBuilder): the image loading of
 * its rows, the same the catalog rows get as playerHelper.
 */
internal class TabPlayerDependencies(private val fragment: TabItemFragment) {
    fun providePlayerHelper(): ImageLoader = fragment.playerHelper
}

internal val TabItemFragment.playerDependencies: TabPlayerDependencies
    get() = TabPlayerDependencies(this)
