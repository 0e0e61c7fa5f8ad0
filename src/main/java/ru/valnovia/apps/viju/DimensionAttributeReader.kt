/*
 * Reads a dimension attribute from a TypedArray as a Float and throws when the attribute is not
 * set.
 */
package ru.valnovia.apps.viju

import android.content.res.TypedArray
import androidx.core.content.res.getDimensionOrThrow

object DimensionAttributeReader : (TypedArray, Int) -> Float {
    override fun invoke(array: TypedArray, attr: Int): Float =
        array.getDimensionOrThrow(attr)
}
