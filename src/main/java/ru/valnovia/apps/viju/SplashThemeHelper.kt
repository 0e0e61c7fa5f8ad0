/*
 * Resolves the splash screen attributes from the activity theme, then switches the activity to the
 * theme named by postSplashScreenTheme.
 */
package ru.valnovia.apps.viju

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

open class SplashThemeHelper(
  protected val activity: Activity
) {

  init {
    val defaults = SplashThemeDefaults.instance
  }
  open fun applySplashTheme() {
    val typedValue = TypedValue()
    val theme = activity.theme
    theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

    if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
      theme.getDrawable(typedValue.resourceId)
    }
    theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
    // The same TypedValue is reused, so each resolveAttribute call overwrites what the previous
    // one left in it.
    applyPostSplashTheme(theme, typedValue)
  }

  fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {

    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
      val postTheme = typedValue.resourceId
      // The theme changes only when the attribute resolves to a real resource; ID_NULL leaves the
      // current theme in place.
      if (postTheme != ResourcesCompat.ID_NULL) {
        activity.setTheme(postTheme)
      }
    }

  }
}
