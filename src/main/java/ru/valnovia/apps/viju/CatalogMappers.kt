package ru.valnovia.apps.viju

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.content.Movie

/**
 * Logs a catalog event: its class name as the tag, its values as the text.
 */
fun EventLogger.log(event: Any) = log(event.javaClass.simpleName, event.toString())

/**
 * A country of the backend, whose code may be missing (then empty).
 */
fun CodeTitle(code: String?, title: String): CodeTitle = CodeTitle(code.orEmpty(), title)

/**
 * The catalog's movie card content.
 */
fun Movie.toMovieContent(): UiMovie = toMovieModel()

/**
 * The filter of the current content kind ([UiMultipleFilter.filter]).
 */
fun UiMultipleFilter.getFilter(): FilterValue? = filter

/**
 * The holder, read-only.
 */
fun <T> ErrorReporter.asValueHolder(holder: MutableValueHolder<T>): ValueFlow<T> = holder

/**
 * The events, read-only ([EventFlow.asListFlow]).
 */
fun <T> ErrorReporter.asListFlow(flow: EventFlow<T>): ListFlow<T> = flow.asListFlow()

/**
 * Collects in [scope]: each value goes to [onNext], a failure to [onError].
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Job =
    subscribe(scope, onNext, onError)

/**
 * [flow] with its upstream work run on [dispatcher].
 */
fun <T> FlowUtils.flowOn(flow: Flow<T>, dispatcher: TaskDispatcher): Flow<T> = flow.flowOn(dispatcher)

/**
 * Focuses the view and brings up the keyboard once its window has focus
 * ([ViewFocusUtils.focusWhenReady]).
 */
fun View.showKeyboard() = ViewFocusUtils.focusWhenReady(this)
