package ru.valnovia.apps.viju

import android.content.res.TypedArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Small Android helpers used in their static call form.
 */
object AndroidExtensions {

    /**
     * Fails when the attribute at [index] has no value in the theme or style that was read.
     */
    @JvmStatic
    fun checkAttribute(typedArray: TypedArray, index: Int) {
        if (!typedArray.hasValue(index)) {
            throw IllegalArgumentException("Attribute not defined in set.")
        }
    }

    /**
     * The view model's own scope, cancelled when the view model is cleared.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope =
        viewModel.viewModelScope
}
