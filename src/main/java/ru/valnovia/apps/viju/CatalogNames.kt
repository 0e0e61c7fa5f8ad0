package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/** An entry of the catalog list: a title or the loading row. */
typealias CatalogItem = ParcelableModel

/** A title of the catalog list (CatalogMovieItem, CatalogSerialItem). */
typealias CatalogVideoItem<T> = ViewBindingHolder<T>

/** A catalog card whatever its content (RemoveMessagesAction removes these from the list). */
typealias CatalogCardItem = ViewBindingHolder<*>

/** Replacement of the catalog entry at an index (the loading row when its page failed). */
typealias ItemReplacement = UpdateItem

/** Base of the catalog's view model. */
typealias BaseViewModel = ViewModel

/**
 * The loading row at the end of the catalog list while the next page loads; [isError] marks the
 * row of a page that failed.
 */
@Parcelize
data class PendingRequest(val isError: Boolean) : ParcelableModel

/**
 * Collects [flow] in [scope]: a failure goes to [onError], the normal end to [onComplete].
 */
fun ViewModel.launchCollect(
    flow: Flow<*>,
    scope: CoroutineScope,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
): Job = scope.launch {
    try {
        flow.collect {}
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    onComplete()
}

/**
 * The catalog's genres and countries combined from lists read untyped (CatalogFlowCombiner): the
 * lists are taken as they are, without filtering.
 */
@Suppress("UNCHECKED_CAST")
fun UiFiltersCombine(genres: List<*>, countries: List<*>): UiFiltersCombine =
    UiFiltersCombine(genres as List<GenreModel>, countries as List<CountryDto>)
