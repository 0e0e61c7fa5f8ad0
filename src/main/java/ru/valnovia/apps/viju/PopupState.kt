/*
 * Holds whether a popup shows and its message; toString prints a UiPopupState label.
 */
package ru.valnovia.apps.viju

data class PopupState(
    val isShow: Boolean,
    val message: String
) {
    override fun toString(): String = "UiPopupState(isShow=$isShow, message=$message)"
}
