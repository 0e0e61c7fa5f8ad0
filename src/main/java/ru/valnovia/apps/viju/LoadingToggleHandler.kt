/*
 * Turns a loading flag into a ChatViewModel state update for callers that pass it as a
 * one-argument function.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

internal class LoadingToggleHandler(private val viewModel: ChatViewModel) : Lambda<Unit>(1), (Any?) -> Unit {

   operator fun invoke(isLoading: Boolean) {
      viewModel.pendingValue = null
      viewModel.loading = isLoading
      viewModel.postUpdate(StateUpdater(viewModel))
   }

   /**
    * Any argument that is not a Boolean throws ClassCastException.
    */
   override fun invoke(p1: Any?) = invoke((p1 as Boolean))

}
