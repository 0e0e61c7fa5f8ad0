package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.TypedArray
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
    fun getStyleValues(attrId: Int): StyleValues = withAttribute(attrId) { attrs ->
        val nestedStyleId = attrs.getResourceId(0, 0)
        if (nestedStyleId != 0) StyleValues(context, nestedStyleId) else this
    }

    fun getStyle(attrId: Int): StyleValues = getStyleValues(attrId)

    fun getStyles(attrId: Int): StyleValues = getStyleValues(attrId)

    /** The colour that the attribute [attrId] of this style gives; 0 where it gives none. */
    fun getColor(attrId: Int): Int = withAttribute(attrId) { it.getColor(0, 0) }

    /** The text that the attribute [attrId] of this style gives. */
    fun getString(attrId: Int): String = withAttribute(attrId) {
        checkNotNull(it.getString(0)) { "Attribute value could not be coerced to String." }
    }

    /**
     * The value of the attribute [attrId] in this style as text (a number as its decimal form),
     * null when the style does not set it.
     */
    fun findValue(attrId: Int): String? = withAttribute(attrId) { attrs ->
        val value = TypedValue()
        if (!attrs.getValue(0, value)) return@withAttribute null
        when (value.type) {
            TypedValue.TYPE_FLOAT -> value.float.toString()
            in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> value.data.toString()
            else -> value.coerceToString()?.toString()
        }
    }

    /** Reads the attribute [attrId] of this style with [read], recycling the attributes after. */
    private inline fun <R> withAttribute(attrId: Int, read: (TypedArray) -> R): R {
        val attrs = context.obtainStyledAttributes(styleId, intArrayOf(attrId))
        try {
            return read(attrs)
        } finally {
            attrs.recycle()
        }
    }
}
