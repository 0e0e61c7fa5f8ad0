/*
 * Switches the fragment's onboarding preview between visible and gone, and calls
 * onOnboardingPreviewShown only after making it visible.
 */
package ru.valnovia.apps.viju

import android.view.View

class OnboardingVisibilityHandler(private val fragment: PagerController) : (Boolean) -> Unit {
  override fun invoke(visible: Boolean) {
    fragment.binding.onboardingPreview.visibility = if (visible) View.VISIBLE else View.GONE
    if(visible)
      fragment.onOnboardingPreviewShown()
  }
}
