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
    /**
     * The form Java callers use for the default of [selected] (ComponentProvider.createBottomMenuItems):
     * bit 8 of [defaults] set means [selected] is left at its default (false).
     */
    constructor(title: String, icon: Drawable, scope: NavCommand, selected: Boolean, id: String, defaults: Int) :
        this(title, icon, scope, if (defaults and 8 != 0) false else selected, id)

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
