package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get

/**
 * The child at [index]; throws IndexOutOfBoundsException when there is none.
 */
fun ViewGroup.viewAt(index: Int): View = this[index]
