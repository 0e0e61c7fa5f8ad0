/*
 * Exposes an upstream flow of sprite miniature lists as UI lists by collecting it through a new
 * MiniatureMappingCollector on each collect call.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MiniatureMappingFlow(
    private val upstream: Flow<List<SpriteMiniature>>
) : Flow<List<UiSpriteMiniature>> {

    override suspend fun collect(collector: FlowCollector<List<UiSpriteMiniature>>) {
        val mappingCollector = MiniatureMappingCollector(collector)

        upstream.collect(mappingCollector)
    }
}
