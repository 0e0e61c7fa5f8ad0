package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector for [SpriteEndpointFlow]. Maps each miniature’s image name onto the
 * endpoint derived from the sprite URL before emitting to the user code.
 */
class SpriteEndpointCollector(
    private val collector: FlowCollector<List<ResolvedSpriteMiniature>>,
    private val endpoint: String
) : FlowCollector<List<VttSpriteMiniature>> {
    /**
     * Order and count are kept, so an empty list is emitted as an empty list.
     */
    override suspend fun emit(value: List<VttSpriteMiniature>) {
        val resolved = value.map { m ->
            ResolvedSpriteMiniature(
                m.imageName,
                resolveUrl(SpriteUrls.TRIM_PATTERN.c(endpoint, ""), m.imageName),
                m.timeStart,
                m.timeEnd,
                m.info,
                m.x,
                m.y,
                m.width,
                m.height
            )
        }
        collector.emit(resolved)
    }
}
