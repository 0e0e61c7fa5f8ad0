/*
 * Emits a new object every ten minutes and stops only on cancellation.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.delay

suspend fun Collector<Any>.runTicker() {
    while (true) {
        // 10 minutes
        delay(600_000L)
        emit(Any())
    }
}
