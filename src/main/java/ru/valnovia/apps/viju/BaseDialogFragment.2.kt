/*
 * Makes a bottom sheet fragment that adjusts its dialog on creation and, on start, stretches the
 * sheet's parent container to full height.
 */
package ru.valnovia.apps.viju

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

open class FullHeightBottomSheetFragment(resId: Int) : BottomSheetLayoutFragment(resId) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetBehavior = (dialog as BottomSheetDialog).h()
        bottomSheetBehavior.D = true
        bottomSheetBehavior.C(0)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // If the view is not yet attached, or its parent is not a ViewGroup, the height is left
        // unchanged.
        val parent: ViewGroup? = view?.parent as? ViewGroup
        parent?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
