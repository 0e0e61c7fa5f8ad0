@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Runs the flow's collectTo into [scope] through the function value the library exposes for it.
 */
internal suspend fun <T> ChannelFlow<T>.collectTo(scope: ProducerScope<T>) = collectToFun.invoke(scope)
