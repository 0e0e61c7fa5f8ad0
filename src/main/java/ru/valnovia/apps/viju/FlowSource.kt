package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

/** The broadcast channel that SourceCollector's flow reads: each collection opens its own subscription. */
@Suppress("DEPRECATION")
typealias FlowSource = BroadcastChannel<Any?>

/** A new subscription to this broadcast channel (BroadcastChannel.openSubscription). */
@Suppress("DEPRECATION")
fun FlowSource.subscribe(): ReceiveChannel<Any?> = openSubscription()
