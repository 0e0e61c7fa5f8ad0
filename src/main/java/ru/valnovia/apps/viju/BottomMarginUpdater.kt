/*
 * Adds a number to the holder's base bottom margin and sets the sum as the root view's bottom
 * margin, keeping the other margins; for example, base 16 plus value 8 gives 24.
 */
package ru.valnovia.apps.viju

import android.view.ViewGroup

class BottomMarginUpdater(private val holder: ContentDelegates.Holder): (Any?) -> Unit{
    override fun invoke(any: Any?) {

            val value = (any as Number).toInt()
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                holder.baseBottomMargin + value
            )
            // Assigning the params back makes the view request a new layout with the new margin.
            holder.binding.root.layoutParams = layoutParams

    }
}
