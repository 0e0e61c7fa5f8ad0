/*
 * Adapts a Kotlin function to FragmentResultListener, passing on the request key and the bundle
 * unchanged.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ResultListenerAdapter(
  private val listener: (String, Bundle) -> Unit
) : FragmentResultListener {

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    listener.invoke(requestKey, result)
  }

}
