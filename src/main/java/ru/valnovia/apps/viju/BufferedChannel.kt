/*
 * Makes a channel whose sends never suspend or fail while it is open. An offer first lets the base
 * class hand the element to a waiting receiver, and otherwise appends it to the queue as a send
 * node. On close, queued sends are released and undelivered elements go to the optional callback.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.AbstractChannel

/**
 * Channel with an unlimited linked-list buffer: when no receiver is waiting, sent elements
 * are queued instead of suspending the sender.
 */
open class BufferedChannel<E>(
  onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {


  /**
   * Returns OFFER_SUCCESS once the element is handed over or queued, or the ClosedChannel token if
   * the channel is closed. The outer loop repeats only when a receiver appeared at the queue tail
   * during the append, so the base offer can deliver to it.
   */
  override fun offerInternal(element: E): Any {
    while (true) {
      val result = super.offerInternal(element)
      when {
        result === ChannelSymbols.OFFER_SUCCESS -> return result
        result === ChannelSymbols.OFFER_FAILED -> {
          // Append the element to the queue unless a receiver or close token is at its tail
          val node = SendElement(element)
          var tail: ReceiveOrClosed<*>? = null
          while (true) {
            val prev = queue.prevNode
            if (prev is ReceiveOrClosed<*>) {
              tail = prev
              break
            }
            // addNext links the node only while prev is still the tail, so a false result means
            // the queue changed and the tail is read again.
            if (prev.addNext(node, queue)) {
              break
            }
          }
          if (tail == null) return ChannelSymbols.OFFER_SUCCESS
          if (tail is ClosedChannel<*>) return tail
        }
        else -> {
          if (result !is ClosedChannel<*>) error("Invalid offerInternal result $result")
          return result
        }
      }
    }
  }


  override fun resumeSenders(
    sendersToResume: Any?,
    closed: ClosedChannel<*>
  ) {
    var cause: WrappedRuntimeException? = null
    when {
      sendersToResume != null -> {
        if(sendersToResume !is ArrayList<*>) {
          val op = sendersToResume as SendOp<E>
            when (op) {
              is SendElement<E> -> cause = onUndeliveredElement?.let {
                handleUndeliveredElement(
                  it,
                  op.element,
                  cause
                )
              }
              else -> op.resumeSendClosed(closed)
            }
        } else {
          val list = sendersToResume as ArrayList<*>
          for (i in list.size - 1 downTo 0) {
            val op = list[i] as SendOp<E>
            when (op) {
              is SendElement<E> -> cause = onUndeliveredElement?.let {
                handleUndeliveredElement(
                  it,
                  op.element,
                  cause
                )
              }
              else -> op.resumeSendClosed(closed)
            }
          }
        }
      }
    }
    // Failures from the undelivered-element handler are thrown only after every queued sender has
    // been handled.
    cause?.apply { throw this }
  }

  final override val isBufferEmpty: Boolean
    get() = true

  final override val isBufferFull: Boolean
    get() = false

  final override val isSendingAllowed: Boolean
    get() = true

  final override val isReceivingAllowed: Boolean
    get() = true

}
