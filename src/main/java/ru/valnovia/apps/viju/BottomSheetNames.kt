package ru.valnovia.apps.viju

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * Obfuscated names of the material bottom sheet's API.
 */

/** The dialog's bottom sheet behavior. */
fun BottomSheetDialog.h(): BottomSheetBehavior<*> = behavior

/** Whether the sheet skips the collapsed state when it is dragged down from expanded. */
var BottomSheetBehavior<*>.D: Boolean
    get() = skipCollapsed
    set(value) {
        skipCollapsed = value
    }

/** Sets the height of the collapsed sheet. */
fun BottomSheetBehavior<*>.C(peekHeight: Int) {
    this.peekHeight = peekHeight
}
