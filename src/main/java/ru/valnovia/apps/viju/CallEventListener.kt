/*
 * Abstract call-event listener whose failure and response hooks do nothing by default; subclasses
 * override only what they need, and NONE ignores every event.
 */
package ru.valnovia.apps.viju

import java.io.IOException

abstract class CallEventListener {

  fun interface Factory {
    fun create(call: Call): CallEventListener
  }

  open fun onFailure(call: Call, e: IOException) {}

  open fun onConnectFailed(call: Call, e: IOException) {}

  open fun onResponseReceived(call: Call, response: Tagged) {}

  companion object {
    @JvmField
    val NONE: CallEventListener = object : CallEventListener() {}
  }
}
