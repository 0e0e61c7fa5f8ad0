package ru.valnovia.apps.viju

/*
 * The continue-watching names the watching item removal (RemoveWatchingItemContinuation) uses.
 */

/** The watching item a continue-watching card shows. */
val ContinueWatchingItem.item: UiWatchingItem get() = watchProgress

/** Deletes the watching item [watchingItemId] from the user's continue watching. */
suspend fun DeleteWatchingItemUseCase.remove(watchingItemId: String) = invoke(watchingItemId)
