@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package ru.valnovia.apps.viju

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch

/*
 * The names the search / tab-list view models (ContentViewModel, EpisodeSelectorViewModel) use,
 * handed on to the coroutine and flow helpers the project has.
 */

/** The events of this source, each to one collector. */
fun <T> SingleFlowEvent<T>.asFlow(): Flow<T> = getFlow()

/** The events of this source where a slow collector gets only the latest one. */
fun <T> SingleFlowEvent<T>.asLatestFlow(): Flow<T> = getFlow().conflate()

/** Sends [value] from a coroutine launched in [scope]. */
fun <T> SingleFlowEvent<T>.post(scope: CoroutineScope, value: T) = tryEmit(scope, value)

/** A shared flow whose value is set by setValue (the event flows of EventFlows.create). */
typealias MutableValueFlow<T> = MutableSharedFlow<T>

/** The search request among the tab keys: the query typed. */
typealias SearchQueryItem = UiSearchAdditionParams

val UiSearchAdditionParams.query: String get() = searchText

/** The content's kind (movie, serial, season, episode). */
fun ContentTypeMapper.map(content: ProgramContent): ContentKind = toKind(content)

/** A kotlinx job under the project's job interface. */
fun Job.asCancellableJob(): CancellableJob = JobAsCancellable(this)

private class JobAsCancellable(private val job: Job) : CancellableJob {
    override val key: CoroutineContext.Key<*> get() = CancellableJob.Key

    override fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: OneArgFunction<Throwable?, Unit>
    ): DisposableHandle = job.invokeOnCompletion(onCancelling, invokeImmediately) { handler(it) }

    override fun isCompleted(): Boolean = job.isCompleted

    override fun cancel(cause: CancellationException?) = job.cancel(cause)

    override fun isActive(): Boolean = job.isActive

    override fun attachChild(child: ChildJob): ChildHandle = job.attachChild(child)

    override fun isCancelled(): Boolean = job.isCancelled

    override fun start(): Boolean = job.start()

    override fun getCancellationException(): CancellationException = job.getCancellationException()

    override suspend fun join() = job.join()
}

/** Collects the flow in [scope]: each value to [onSuccess], a failure to [onError]. */
fun <T> Flow<T>.subscribeToAll(
    scope: CoroutineScope,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
): CancellableJob = subscribeWithCallbacks(scope, onSuccess, onError).asCancellableJob()

/** Coroutine launching in the call form of the compiled code (context / start null = default). */
object CoroutineSupport {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: (CoroutineScope) -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ): CancellableJob = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
        block(this)
    }.asCancellableJob()

    /** Throws the exception of a failed call's result holder ([result]). */
    fun throwOnFailure(result: Any?) = ru.valnovia.apps.viju.throwOnFailure(result)
}

/**
 * The deferred search reload: loads the view model's last request again. [completion] is the
 * continuation slot of the original lambda; it carries nothing.
 */
class ReloadContentLambda(
    private val viewModel: EpisodeSelectorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        viewModel.reload()
    }
}

/**
 * A successful tab load: lists [items] (state Empty when there are none, Initial, which shows the
 * tab row and the selected tab's list, otherwise, unless
 * [notLoader] leaves the state as it is) and selects the tab selected before when it is still
 * listed ([isReload] keeps it; a new load selects the first one).
 */
internal class LoadContentHandler(
    private val isReload: Boolean,
    private val viewModel: EpisodeSelectorViewModel,
    private val notLoader: Boolean,
    @Suppress("UNUSED_PARAMETER") request: ItemKey?,
) : (List<StateUpdate>) -> Unit {
    override fun invoke(items: List<StateUpdate>) {
        val previousId = viewModel.selectedItem?.id
        val index = if (isReload && previousId != null) {
            items.indexOfFirst { it.id == previousId }.coerceAtLeast(0)
        } else {
            0
        }
        items.forEach { it.isSelected = false }
        viewModel.seasonItems = items
        if (!notLoader) {
            viewModel.stateSource.value = if (items.isEmpty()) UiState3.Empty else UiState3.Initial
        }
        viewModel.emitSeasons(items)
        items.getOrNull(index)?.let { viewModel.selectItem(it) }
    }
}
