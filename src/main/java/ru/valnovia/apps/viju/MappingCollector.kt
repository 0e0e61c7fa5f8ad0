package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted list of videos to view items before passing it on.
class MappingCollector(
    val downstream: FlowCollector<List<ViewBindingHolder<out ProgramContent>>>,
) : FlowCollector<List<VideoContent>> {

    /**
     * Item order is kept, and an empty list is passed on as an empty list.
     */
    override suspend fun emit(value: List<VideoContent>) {
        downstream.emit(value.map { toViewBindingHolder(it) })
    }
}
