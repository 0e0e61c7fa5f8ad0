package ru.valnovia.apps.viju

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Reads attribute values from a theme style, as the dialogs' texts are given by their theme.
 */
class ThemeAttrReader(private val context: Context, @StyleRes private val themeResId: Int) {

    /**
     * The attribute's string in the theme; null when the theme does not set it.
     */
    fun getString(@AttrRes attr: Int): String? {
        val values = context.obtainStyledAttributes(themeResId, intArrayOf(attr))
        return try {
            values.getString(0)
        } finally {
            values.recycle()
        }
    }
}

/**
 * The camera dialog asks for a permission given by its name.
 */
typealias StringRequestContract = ActivityResultContracts.RequestPermission
