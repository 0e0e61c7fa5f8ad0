package ru.valnovia.apps.viju

/**
 * The same list of items with the item at [selectedPosition] chosen (-1: none).
 */
fun TitledItemList.copy(selectedPosition: Int = index): TitledItemList =
    TitledItemList(key, title, isOptional, items, selectedPosition)
