package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/*
 * The genre belts of the main page as ItemDelegate builds their rows: each chip is a GenreItem
 * bound by GenreAdapter, whose click hands the chip on.
 */

/**
 * A belt whose chips ItemDelegate shows when its view type is not 0 (UiMainBelt is the belt of
 * view type 0).
 */
@Parcelize
data class UiItemBelt(val items: List<GenreItem>) : ParcelableItem

/**
 * The chips of a UiMainBelt, built with the argument names ItemDelegate uses.
 */
fun GenreAdapter(
    resourcesProvider: ResourcesProvider,
    imageLoader: ImageLoader,
    onClick: (GenreItem) -> Unit,
): AdapterItemDelegate<List<ParcelableItem>> = GenreAdapter(imageLoader, resourcesProvider, onClick)

/**
 * The chips of a UiItemBelt: genre chips as on the main belt.
 */
fun ItemDelegateAdapter(
    resourcesProvider: ResourcesProvider,
    imageLoader: ImageLoader,
    onClick: (GenreItem) -> Unit,
): AdapterItemDelegate<List<ParcelableItem>> = GenreAdapter(imageLoader, resourcesProvider, onClick)
