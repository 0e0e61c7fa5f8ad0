/*
 * A string callback that ignores its argument and reloads the collection presenter through
 * EpisodeSelectorViewModel.reload.
 */
package ru.valnovia.apps.viju

class UpdateOnInputCallback(
    private val collectionPresenter: MyCollectionPresenter
) : (String) -> Unit {
    override fun invoke(it: String) {
        EpisodeSelectorViewModel.reload(collectionPresenter)
    }
}
