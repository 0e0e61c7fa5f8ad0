package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.DisplayType

/**
 * The kind of a main page block, by which MainViewModel.updateMainItems places a list (OfferListHandler).
 */
typealias MainItemType = DisplayType

/**
 * Shows the [ParcelableItem]s of [list] as the main page's block of [type].
 */
internal fun MainViewModel.updateMainItems(list: List<*>, type: DisplayType) =
    updateMainItems(list.filterIsInstance<ParcelableItem>(), type)
