package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The content list's row holders.
 */
object ContentDelegates {

    /**
     * A row whose bottom margin follows a value on top of its own [baseBottomMargin]
     * (BottomMarginUpdater).
     */
    class Holder(val binding: ViewBinding, val baseBottomMargin: Int) : RecyclerView.ViewHolder(binding.root)
}
