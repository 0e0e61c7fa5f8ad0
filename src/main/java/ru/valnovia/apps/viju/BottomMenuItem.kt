package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable

/**
 * One tab of the bottom navigation: its title and icon, the screen it shows, whether it is the
 * tab selected at start, and its id (MAIN, KINOM, CATALOG, TV_CHANNELS, MY_COLLECTION).
 */
class BottomMenuItem(
    val title: String,
    val icon: Drawable,
    val scope: NavCommand,
    val selected: Boolean = false,
    val id: String,
) {
    /** The tab opened first; the same flag as [selected]. */
    val isDefault: Boolean
        get() = selected

    /** The tab's name; the same value as [id]. */
    val tabName: String
        get() = id
}

/**
 * The tabs of the bottom navigation.
 */
typealias TabItem = BottomMenuItem
