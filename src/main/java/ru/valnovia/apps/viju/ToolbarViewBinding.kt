/*
 * Wraps a recycler view holder for toolbar rows whose back button and title views are looked up
 * once, when the holder is built.
 */
package ru.valnovia.apps.viju

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ToolbarViewBinding(
    val binding: ToolbarHolder
) {
    
    class ToolbarHolder(
        binder: View,
        viewType: Int
    ) : RecyclerViewHolder(binder, viewType) {
        val backButton: ImageView
        val titleView: TextView

        init {
            // These casts check view types at construction, so a non-Toolbar root or a mismatched
            // view behind an id throws ClassCastException here.
            binder as Toolbar
            val backView: View = binder.findViewById(R.id.iv_back)
            backButton = backView as ImageView
            val titleTextView: View = binder.findViewById(R.id.tv_title)
            titleView = titleTextView as TextView
            val actionView: View = binder.findViewById(R.id.iv_action)
            actionView as ImageView
        }
    }
}
