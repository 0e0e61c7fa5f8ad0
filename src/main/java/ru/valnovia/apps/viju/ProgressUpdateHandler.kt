/*
 * Forwards each UiUpdateItem2 to the fragment adapter's updateProgress by index.
 */
package ru.valnovia.apps.viju

class ProgressUpdateHandler(val fragment: SimilarContentFragment) : (UiUpdateItem2) -> Unit {

    override fun invoke(update: UiUpdateItem2) {
        fragment.adapter.updateProgress(update.index, update.item)
    }
}
