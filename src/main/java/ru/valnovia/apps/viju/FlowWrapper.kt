package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

internal class FlowWrapper<T>(
  private val flow: qv3<T>,
  job: ju1
) : qv3<T> by flow, td1<T> {
  /**
   * Overrides only e, passing this wrapper, not the inner flow, to sv3.c.
   */
  override fun e(context: o90, capacity: Int, overflow: wn): Flow<T> =
    sv3.c(this, context, capacity, overflow)
}
