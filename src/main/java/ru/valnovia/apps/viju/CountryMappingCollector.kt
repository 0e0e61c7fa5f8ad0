/*
 * Converts each emitted Country list to CountryData, in order, and passes the mapped list on to
 * the downstream collector.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CountryMappingCollector(private val downstream: FlowCollector<List<CountryData>>) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        downstream.emit(value.map { it.toCountryData() })
    }
}
