package ru.valnovia.apps.viju

import java.util.concurrent.ConcurrentHashMap

/**
 * The catalog's chosen filters, kept in memory for the life of the process: the filter screen
 * stores the filter rebuilt after a selection under the type of the filter that was picked.
 */
class CatalogFilterStore : PairConsumer {

    private val filters = ConcurrentHashMap<FilterType, FilterValue>()

    override fun updateFilter(filter: FilterValue, type: FilterType) {
        filters[type] = filter
    }

    /**
     * The filter last stored under [type], or null when none was stored yet.
     */
    fun getFilter(type: FilterType): FilterValue? = filters[type]
}
