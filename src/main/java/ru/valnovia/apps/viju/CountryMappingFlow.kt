/*
 * Maps an upstream flow of Country lists to CountryData lists lazily: nothing runs until collect
 * wraps the caller's collector.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountryMappingFlow(private val upstream: Flow<List<Country>>) : Flow<List<CountryData>> {
    override suspend fun collect(collector: FlowCollector<List<CountryData>>) {
        upstream.collect(CountryMappingCollector(collector))
    }
}
