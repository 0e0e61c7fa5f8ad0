/*
 * Wraps a throwable with a handled flag that is set atomically through HANDLED_UPDATER.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledThrowable constructor(
   @JvmField val cause: Throwable,
   handled: Boolean = false,
) {
   // Looked up by name through HANDLED_UPDATER.
   @Volatile
   private var _handled: Int = if (handled) 1 else 0

   /**
    * Any non-zero value counts as handled.
    */
   val isHandled: Boolean
       get() = _handled != 0

   override fun toString(): String {
      return this::class.java.simpleName + "[" + cause + "]"
   }

   companion object {
      @JvmField
      val HANDLED_UPDATER: AtomicIntegerFieldUpdater<HandledThrowable> = AtomicIntegerFieldUpdater.newUpdater(
         HandledThrowable::class.java, "_handled"
      )
   }
}
