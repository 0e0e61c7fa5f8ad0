package ru.valnovia.apps.viju

import androidx.appcompat.widget.Toolbar

/**
 * The views of a toolbar row's layout, whose root is the Toolbar itself.
 */
class ToolbarHolderViews(val toolbar: Toolbar)

/**
 * The row's layout views; the root must be a Toolbar, as ToolbarHolder's init checks.
 */
val ToolbarViewBinding.ToolbarHolder.binding: ToolbarHolderViews
    get() = ToolbarHolderViews(itemView as Toolbar)
