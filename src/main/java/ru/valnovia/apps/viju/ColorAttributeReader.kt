/*
 * Reads the colour at index 0 of a TypedArray, defaulting to 0.
 */
package ru.valnovia.apps.viju

import android.content.res.TypedArray

object ColorAttributeReader : (TypedArray) -> Int {

    override operator fun invoke(typedArray: TypedArray): Int {
        return typedArray.getColor(0, 0)
    }
}
