/*
 * Removes a watching item from the repository, then drops it from the continue-watching row shown
 * on the main page.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType

public suspend fun MainViewModel.removeWatchingItem(item: UiWatchingItem) {
    watchingItemsRepository.remove(item.id)

    // If there is no watching block or no continue model, only the repository removal happens.
    val watchingModel = mainItems.find { it.displayType == DisplayType.WATCHING_ITEMS } ?: return
    val continueModel =
        watchingModel.items.find { it is ContinueWatchingModel } as ContinueWatchingModel? ?: return
    val newContinueModel = ContinueWatchingModel(continueModel.contents.filter {
        it.item.id != item.id
    })
    val newWatchingModel = watchingModel.items.map { if (it is ContinueWatchingModel) newContinueModel else it }
    updateMainItems(newWatchingModel, DisplayType.WATCHING_ITEMS, false)
}
