package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * Interface which class can implement if it provides a flow of list items.
 */
interface ItemsFlowProvider {

    /**
     * Provides list items.
     */
    val items: Flow<List<ItemModel<*>>>
}
