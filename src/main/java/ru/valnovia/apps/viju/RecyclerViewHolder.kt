package ru.valnovia.apps.viju

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of a support chat screen or list item, looked up once from [rootView] ([itemView]),
 * with the style values of the theme style [themeId] the views were inflated with.
 */
open class RecyclerViewHolder(rootView: View, val themeId: Int) : RecyclerView.ViewHolder(rootView) {

    val styleValues = StyleValues(rootView.context, themeId)

    /** The same style values, under the name the chat input uses. */
    val themeResolver: StyleValues get() = styleValues
}

/**
 * The attribute values of the style [styleId]: a nested style is found by its attribute
 * ([getStyleValues] / [getStyle]), a plain value by [findValue], a colour or a text by [getColor] and
 * [getString].
 */
class StyleValues(private val context: Context, val styleId: Int) {

    /**
     * The style that the attribute [attrId] of this style names; this style itself when it names
     * none.
     */
    fun getStyleValues(attrId: Int): StyleValues {
        val attrs = context.obtainStyledAttributes(styleId, intArrayOf(attrId))
        try {
            val nestedStyleId = attrs.getResourceId(0, 0)
            return if (nestedStyleId != 0) StyleValues(context, nestedStyleId) else this
        } finally {
            attrs.recycle()
        }
    }

    fun getStyle(attrId: Int): StyleValues = getStyleValues(attrId)

    fun getStyles(attrId: Int): StyleValues = getStyleValues(attrId)

    /** The colour that the attribute [attrId] of this style gives; 0 where it gives none. */
    fun getColor(attrId: Int): Int {
        val attrs = context.obtainStyledAttributes(styleId, intArrayOf(attrId))
        try {
            return attrs.getColor(0, 0)
        } finally {
            attrs.recycle()
        }
    }

    /** The text that the attribute [attrId] of this style gives. */
    fun getString(attrId: Int): String {
        val attrs = context.obtainStyledAttributes(styleId, intArrayOf(attrId))
        try {
            return checkNotNull(attrs.getString(0)) { "Attribute value could not be coerced to String." }
        } finally {
            attrs.recycle()
        }
    }

    /**
     * The value of the attribute [attrId] in this style as text (a number as its decimal form),
     * null when the style does not set it.
     */
    fun findValue(attrId: Int): String? {
        val attrs = context.obtainStyledAttributes(styleId, intArrayOf(attrId))
        try {
            val value = TypedValue()
            if (!attrs.getValue(0, value)) return null
            return when (value.type) {
                TypedValue.TYPE_FLOAT -> value.float.toString()
                in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> value.data.toString()
                else -> value.coerceToString()?.toString()
            }
        } finally {
            attrs.recycle()
        }
    }
}
