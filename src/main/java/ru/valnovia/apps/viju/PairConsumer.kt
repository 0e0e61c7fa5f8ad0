/*
 * Callback that receives a filter value together with its filter type.
 */
package ru.valnovia.apps.viju

interface PairConsumer {
    fun updateFilter(filter: FilterValue, type: FilterType)
}
