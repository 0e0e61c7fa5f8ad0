/*
 * Delegates every qv3 member to the wrapped flow. It implements e by passing itself, the context,
 * the capacity and the overflow policy to sv3.c.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow

internal class FlowWrapper<T>(
  private val flow: qv3<T>,
  job: Job
) : qv3<T> by flow, td1<T> {
  override fun e(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): Flow<T> =
    sv3.c(this, context, capacity, overflow)
}
