package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/*
 * What AddOrRemoveCollectionContinuation reads of the card (CardMovieViewModel) and of the
 * content it adds to or takes out of the user's collection.
 */

/** The analytics services the card's collection changes are reported to. */
internal val CardMovieViewModel.analytics: Analytics2 get() = collectionRepository.tracker

/** Takes a title out of the user's collection. */
internal val CardMovieViewModel.removeFromCollection: RemoveVideoFromMyCollectionUseCase get() = collectionRepository.videos

/** Adds titles to the user's collection. */
internal val CardMovieViewModel.addToCollection: AddVideosToMyCollectionUseCase get() = collectionRepository.videos

/** The card's collection mark, as the card's readers of it (inMyArea) hear of it. */
internal val CardMovieViewModel.collectionState: CollectionState get() = CollectionState(collectionRepository)

/** The card's messages (messageFlow). */
internal val CardMovieViewModel.messages: SingleFlowEvent<String> get() = messageEvent

internal val CardMovieViewModel.resourceProvider: ResourcesProvider get() = resources

/** What the card shows (its content id and kind). */
internal val CardMovieViewModel.content: CardMovieViewModel.Params get() = params

/** The kind the card shows its content as (seasons and episodes as a serial). */
fun CardMovieViewModel.Params.getKind(): ContentKind = contentType()

/**
 * Adds [content] to the user's collection or takes it out (AddOrRemoveCollectionContinuation),
 * in the caller's coroutine: it returns once the collection has changed, and a failure of the
 * change is thrown here.
 */
internal suspend fun CardMovieViewModel.toggleCollection(content: ProgramContent) {
    val scope = CoroutineScopeImpl(coroutineContext)
    suspendCoroutine<Any?> { completion ->
        val outcome = AddOrRemoveCollectionContinuation(content, this, null).invoke(scope, CoroutineCompletion(completion))
        if (outcome !== CoroutineSingletons.COROUTINE_SUSPENDED) completion.resume(outcome)
    }
}

/**
 * The collection mark of a card's content: setting it makes the readers of the collection marks
 * read them again.
 */
class CollectionState(private val repository: CollectionRepository) {
    fun setValue(isInCollection: Boolean) = repository.update(isInCollection)
}

fun ProgramContent.isInMyCollection(): Boolean = inUserCollection

fun ProgramContent.setInMyCollection(isInCollection: Boolean) {
    inUserCollection = isInCollection
}

/** [content] as the user's collection stores it. */
fun toCollectionItem(content: ProgramContent): VideoContent = content.toVideo()

/**
 * Takes [video] out of the collection for the state machine [continuation]: the change's outcome
 * when it is done at once, CoroutineSingletons.COROUTINE_SUSPENDED when [continuation] is resumed
 * with it later.
 */
fun RemoveVideoFromMyCollectionUseCase.execute(video: VideoContent, continuation: Continuation2<*>): Any? =
    startFor(continuation) { execute(video) }

/** Adds [videos] to the collection for the state machine [continuation] (as the removal above). */
fun AddVideosToMyCollectionUseCase.execute(videos: Array<VideoContent>, continuation: Continuation2<*>): Any? =
    startFor(continuation) { execute(videos) }

@Suppress("UNCHECKED_CAST")
private fun startFor(continuation: Continuation2<*>, block: suspend () -> Unit): Any? {
    // The state machines (CoroutineLambda) are coroutine continuations as well.
    val outcome = block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    return if (outcome === COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else outcome
}
