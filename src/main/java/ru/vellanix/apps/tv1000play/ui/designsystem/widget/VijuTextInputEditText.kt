/*
 * Extends TextInputEditText with custom error and success drawable states and a default fixed
 * height. setError and setSuccess each set a flag, rebuild the drawable state and request focus.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import ru.valnovia.apps.viju.R

class VijuTextInputEditText : TextInputEditText {

    private val errorState: IntArray
    private val successState: IntArray
    private var hasError: Boolean = false
    private var hasSuccess: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.coreEditTextStyle) {
        errorState = intArrayOf(R.attr.state_error)
        successState = intArrayOf(R.attr.state_success)

        post {
            // Posted so that layoutParams exist by the time this runs; a WRAP_CONTENT height (-2)
            // is replaced by margin_xxxl.
            if (layoutParams.height == -2) {
                layoutParams = layoutParams.apply { height = resources.getDimensionPixelSize(R.dimen.margin_xxxl) }
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the single state merged below; error wins when both flags
        // are set.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when {
            hasError -> mergeDrawableStates(drawableState, errorState)
            hasSuccess -> mergeDrawableStates(drawableState, successState)
        }
        return drawableState
    }

    fun setError(error: Boolean) {
        hasError = error
        refreshDrawableState()
        requestFocus()
    }

    fun setSuccess(success: Boolean) {
        hasSuccess = success
        refreshDrawableState()
        requestFocus()
    }
}
