package ru.valnovia.apps.viju

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MutableStateFlow's value setter under the short name the screens call it by.
 */
fun <T> MutableStateFlow<T>.d(value: T) {
    this.value = value
}

/**
 * Hides the soft keyboard from this view's window and clears the view's focus.
 */
fun View.hideKeyboard() = ViewFocusUtils.hideKeyboard(this)
