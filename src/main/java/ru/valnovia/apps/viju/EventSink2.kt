package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * One-shot screen events (EventChannel) under the name the offer view model uses.
 */
typealias EventSink2<T> = EventChannel<T>

/**
 * The events for the screen to collect.
 */
fun <T> EventChannel<T>.events(): Flow<T> = receiveFlow()
