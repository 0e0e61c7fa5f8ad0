@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE"
)

package ru.valnovia.apps.viju

import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.PausingDispatcher

/** The lifecycle library's dispatcher that holds work back while the lifecycle is below a state. */
internal typealias QueueDispatcher = PausingDispatcher

/** The queue through which the dispatcher's pending work runs, paused and resumed by a controller. */
internal val PausingDispatcher.pendingQueue: DispatchQueue
    get() = dispatchQueue
