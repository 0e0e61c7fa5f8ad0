/*
 * A suspending action that always yields a ContinueWatchingItemsUi with no items.
 */
package ru.valnovia.apps.viju

class LoadWatchingItemsAction : suspend () -> ContinueWatchingItemsUi {
    override suspend fun invoke(): ContinueWatchingItemsUi {
        return ContinueWatchingItemsUi(emptyList())
    }
}
