/*
 * Collecting this flow collects the upstream list flow through a MappingCollector, so each emitted
 * video list arrives as view items.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(val upstream: Flow<List<VideoContent>>) :
    Flow<List<ViewBindingHolder<out ProgramContent>>> {

    override suspend fun collect(collector: FlowCollector<List<ViewBindingHolder<out ProgramContent>>>) {
        upstream.collect(MappingCollector(collector))
    }
}
