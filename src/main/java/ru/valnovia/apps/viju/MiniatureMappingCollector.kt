/*
 * Wraps a downstream collector and converts each emitted list of SpriteMiniature field by field
 * into a list of UiSpriteMiniature. It then passes the new list on, suspending until the
 * downstream emit returns.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

internal class MiniatureMappingCollector(
    private val collector: FlowCollector<List<UiSpriteMiniature>>
) : FlowCollector<List<SpriteMiniature>> {

    override suspend fun emit(value: List<SpriteMiniature>) {
        val mappedValues = value.map { data ->
            UiSpriteMiniature(
                data.url,
                data.startTime,
                data.endTime,
                data.x,
                data.y,
                data.width,
                data.height,
                data.spriteWidth,
                data.spriteHeight,
            )
        }
        collector.emit(mappedValues)
    }
}
