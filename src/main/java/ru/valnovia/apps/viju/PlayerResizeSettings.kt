/*
 * Starts resizeMode from the stored ScaleMode ordinal, or null when it is negative, and starts
 * isEnabled as false.
 */
package ru.valnovia.apps.viju

class PlayerResizeSettings(
    preferences: PreferencesManager
) : ResizableView {

    override var resizeMode: ScaleMode? = preferences.getInt("resize_mode_key", -1)
        .takeIf { it > -1 }
        ?.let { ScaleMode.values()[it] }

    override var isEnabled: Boolean = false
}
