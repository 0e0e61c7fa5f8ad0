/*
 * Toggles whether a program is in the user's collection, as a resumable state machine. The first
 * run logs an analytics event, calls the remove or add use case, and stores the target membership
 * in result before any suspension. On a later resume, label decides whether the removal finish or
 * the addition finish runs. Both paths end by writing the new membership into the movie and into
 * the view model's collectionState, and only the add path also posts a confirmation message.
 * create must run before invokeSuspend so that scope is set.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope

class AddOrRemoveCollectionContinuation(
    val movie: ProgramContent,
    val viewModel: CardMovieViewModel,
    w: Continuation2<AddOrRemoveCollectionContinuation>?
) : CoroutineLambda(2, w) {
    /**
     * Target membership kept across suspension: 1 means the item ends up in the collection, 0
     * means it is removed.
     */
    var result: Int = 0
    /**
     * Resume point: 0 for the first run, 1 after a removal, 2 after an addition; any other value
     * throws.
     */
    var label: Int = 0
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeProvider, p2 as Continuation2<*>?) as AddOrRemoveCollectionContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(r9: Any): Any? {
        val fa = CoroutineSingletons.COROUTINE_SUSPENDED
        val f = label

        when (f) {
            0 -> {
                throwOnFailure(r9)
                val g = scope as ScopeProvider
                val epVar = viewModel
                val exs = toCollectionItem(movie)
                // Holds the new membership, the negation of the current one. For example, an item
                // already in the collection gives false, so result becomes 0.
                val isSubscriptionActive = !movie.isInMyCollection()
                if (movie.isInMyCollection()) {
                    val analyticsEventData = when (toKind(movie)) {
                        ContentKind.MOVIE -> AnalyticsEvent(movie.getTitle(), 7)
                        ContentKind.SERIAL -> AnalyticsEvent3(movie.getTitle(), 6)
                        else -> throw IllegalStateException("Current content type [$g] not support!")
                    }
                    epVar.analytics.logEvent(analyticsEventData)
                    val destroyIsNeeded = epVar.removeFromCollection
                    result = when (isSubscriptionActive) {
                        true -> 1
                        else -> 0
                    }
                    label = 1
                    // If the removal completes without suspending, the finish below runs inline
                    // instead of through the label 1 branch.
                    if (destroyIsNeeded.execute(exs, this) === fa) {
                        return fa
                    }
                    movie.setInMyCollection(
                        when (isSubscriptionActive) {
                            true -> true
                            else -> false
                        }
                    )
                    epVar.collectionState.setValue(
                        when (isSubscriptionActive) {
                            true -> true
                            else -> false
                        }
                    )
                    return Unit
                } else {
                    val analyticsEventData = when (toKind(movie)) {
                        ContentKind.MOVIE -> AnalyticsEvent(movie.getTitle(), 4)
                        ContentKind.SERIAL -> AnalyticsEvent3(movie.getTitle(), 3)
                        else -> throw IllegalStateException("Current content type [$g] not support!")
                    }
                    epVar.analytics.logEvent(analyticsEventData)
                    val destroyIsNeeded = epVar.addToCollection
                    // The add use case takes an array, here holding a single item.
                    val spatEx = arrayOf(exs)
                    result = when (isSubscriptionActive) {
                        true -> 1
                        else -> 0
                    }
                    label = 2
                    // If the addition completes without suspending, control leaves the when and
                    // reaches the shared add finish below.
                    if (destroyIsNeeded.execute(spatEx, this) === fa) {
                        return fa
                    }
                }
            }
            1 -> {
                throwOnFailure(r9)
                movie.setInMyCollection(result == 1)
                viewModel.collectionState.setValue(
                    when (result) {
                        1 -> true
                        else -> false
                    }
                )
                return Unit
            }
            // Addition resumed; control drops through to the message and state updates after the
            // when.
            2 -> {
                throwOnFailure(r9)
            }
            else -> {
                throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
            }
        }

        val epVar = viewModel
        val oy = epVar.messages
        val context = epVar.viewModelScope
        val resources = epVar.resourceProvider
        // The message text depends on the view model's own content kind, not on the movie passed
        // in.
        val messageId = when (epVar.content.getKind()) {
            ContentKind.MOVIE -> R.string.card_movie__movie_add_to_my_collection_text
            ContentKind.SERIAL -> R.string.card_movie__serial_add_to_my_collection_text
            else -> throw IllegalStateException("Current content type [$epVar] not support!")
        }
        oy.post(context, resources.getString(messageId))
        movie.setInMyCollection(
            when (result) {
                1 -> true
                else -> false
            }
        )
        viewModel.collectionState.setValue(
            when (result) {
                1 -> true
                else -> false
            }
        )
        return Unit
    }

    /**
     * Builds a fresh instance for the same movie and view model and stores the receiver scope,
     * which the first run casts to ScopeProvider.
     */
    override fun create(g: Any?, w: Continuation2<*>?): Continuation2<Unit> {
        val continuation = AddOrRemoveCollectionContinuation(movie, viewModel, w as Continuation2<AddOrRemoveCollectionContinuation>?)
        continuation.scope = g
        return continuation as Continuation2<Unit>
    }
}
