package ru.valnovia.apps.viju

import android.view.View

/**
 * A screen part that holds a binding whose layout has a content view.
 */
interface BindingHolder {
    val binding: ContentViewBinding
}

/**
 * A binding whose layout has a content view, shown once its content is ready.
 */
interface ContentViewBinding {
    val contentView: View
}

/**
 * View.VISIBLE for true, View.GONE for false.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
