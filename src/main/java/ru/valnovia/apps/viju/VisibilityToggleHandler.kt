/*
 * Shows the current-program view and hides the in-air margin view when true; false does the
 * reverse. Null views are skipped.
 */
package ru.valnovia.apps.viju

import android.view.View

class VisibilityToggleHandler(
  private val owner: FullScreenVideoPlayerFragment,
) : (Boolean) -> Unit {

  override fun invoke(visible: Boolean) {
    with(owner) {
      // GONE is used instead of INVISIBLE so that the hidden view also gives up its layout space.
      val visibility = if (visible) View.VISIBLE else View.GONE
      currentProgramView?.visibility = visibility
      inAirMarginView?.visibility = if (visible) View.GONE else View.VISIBLE
    }
  }

}
