package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receiver of emitted values. emit may suspend the caller.
 */
public typealias Collector<T> = FlowCollector<T>
