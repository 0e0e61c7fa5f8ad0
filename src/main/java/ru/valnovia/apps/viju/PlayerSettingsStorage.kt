/*
 * Stores the enabled flag and resize mode in preferences, with enabled as the default and no mode
 * as the default.
 */
package ru.valnovia.apps.viju

class PlayerSettingsStorage(private val settings: PreferencesManager) :ResizableView  {

  override var isEnabled: Boolean
    get() = settings.getBoolean(IS_ENABLED_KEY, true)
    set(value) = settings.putBoolean(IS_ENABLED_KEY, value)

  /**
   * The mode is stored as its enum ordinal. A missing key reads as -1 and gives null, and
   * assigning null removes the key.
   */
  override var resizeMode: ScaleMode?
    get() = settings.getInt(RESIZE_MODE_KEY, -1).takeIf { it > -1 }?.let { ScaleMode.values()[it] }
    set(value) = if(value != null) settings.putInt(RESIZE_MODE_KEY, value.ordinal) else  settings.remove(RESIZE_MODE_KEY)

  companion object {
    private const val RESIZE_MODE_KEY = "resize_mode_key"
    private const val IS_ENABLED_KEY = "is_show_onboarding_key"
  }
}
