/*
 * Wraps a flow of parsed miniature lists so that each list goes through SpriteEndpointCollector
 * and has its image names resolved against the fixed endpoint before reaching the caller.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpriteEndpointFlow(
    private val upstream: Flow<List<VttSpriteMiniature>>,
    private val endpoint: String
) : Flow<List<ResolvedSpriteMiniature>> {
    override suspend fun collect(collector: FlowCollector<List<ResolvedSpriteMiniature>>) {
        upstream.collect(SpriteEndpointCollector(collector, endpoint))
    }
}
