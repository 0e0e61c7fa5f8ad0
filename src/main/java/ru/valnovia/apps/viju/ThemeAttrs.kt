/*
 * Reads single theme attributes from a style through the context, with one obtainStyledAttributes
 * call per read. Every getter goes through readWith. readWith maps the style id through the
 * companion cache, requests just the one attribute, passes entry 0 to an extractor, and recycles
 * the TypedArray even if the extractor throws. The getters differ only in whether they run
 * checkAttribute first and in how they coerce the value. getNested follows a reference attribute
 * to build a reader for another style.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes

public class ThemeAttrs(
        @JvmField val context: Context,
        @JvmField @StyleRes val styleAttrId: Int
) {

    public fun getString(@AttrRes @StyleableRes attrId: Int): String? {
        // There is no checkAttribute here, so a missing or non-string value comes back as null
        // instead of failing.
        return readWith(attrId, TypedArray::getString)
    }

    @ColorInt
    public fun getColor(@AttrRes @StyleableRes attrId: Int): Int {
        return readWith(attrId) { typedArray: TypedArray, entryId: Int ->
            AndroidExtensions.checkAttribute(typedArray, entryId)
            typedArray.getColor(entryId, 0)
        }
    }

    @AnyRes
    public fun getResourceId(@AttrRes @StyleableRes attrId: Int): Int {
        return readWith(attrId) { typedArray: TypedArray, entryId: Int ->
            AndroidExtensions.checkAttribute(typedArray, entryId)
            typedArray.getResourceId(entryId, 0)
        }
    }

    @AnyRes
    public fun getRawResourceId(@AttrRes @StyleableRes attrId: Int): Int {
        // Unlike getResourceId, this skips checkAttribute, so an undefined attribute yields the
        // default 0.
        return readWith(attrId) { typedArray: TypedArray, entryId: Int ->
            typedArray.getResourceId(entryId, 0)
        }
    }

    public fun getNonNullString(@AttrRes @StyleableRes attrId: Int): String {
        return readWith(attrId) { typedArray: TypedArray, entryId: Int ->
            AndroidExtensions.checkAttribute(typedArray, entryId)
            // checkNotNull throws IllegalStateException with this message when getString gives
            // null, so the result is never null.
            checkNotNull(
                typedArray.getString(entryId),
                { "Attribute value could not be coerced to String." },
            )
        }
    }

    /**
     * This runs the same steps as getResourceId.
     */
    public fun getCheckedResourceId(@AttrRes @StyleableRes attrId: Int): Int {
        return readWith(attrId) { typedArray: TypedArray, entryId: Int ->
            AndroidExtensions.checkAttribute(typedArray, entryId)
            typedArray.getResourceId(entryId, 0)
        }
    }

    public fun getNested(@AttrRes @StyleableRes attributeResourceId: Int): ThemeAttrs {
        // The attribute must reference a style, and the new reader's style id is itself looked up
        // in the cache on each read.
        val resourceId = getResourceId(attributeResourceId)
        return ThemeAttrs(context = context, styleAttrId = resourceId)
    }

    public fun <T> readWith(attrId: Int, extractor: (TypedArray, Int) -> T): T {
        val typedArray = context.obtainStyledAttributes(resolveAttr(styleAttrId), intArrayOf(attrId))
        try {
            // Index 0 is the only entry, because the attribute array holds exactly one id.
            return extractor(typedArray, 0)
        } finally {
            // Recycling in finally releases the array after both success and an exception, so an
            // extractor must not keep the TypedArray.
            typedArray.recycle()
        }
    }

    public companion object {
        /**
         * This is a plain shared HashMap, and resolveAttr only reads it.
         */
        @JvmField
        val cache: HashMap<Int, Int> = HashMap()

        /**
         * Returns the style registered in [cache] for [attributePointer], or [attributePointer] itself.
         */
        @JvmStatic
        @StyleRes
        fun resolveAttr(@StyleRes attributePointer: Int): Int {
            return cache[attributePointer] ?: attributePointer
        }
    }
}
