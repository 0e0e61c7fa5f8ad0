package ru.valnovia.apps.viju

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * A row with a title and a check mark (usedesk_item_field_checkbox): [binding] holds its views, and
 * the check mark shows [checkedIconId] when checked, [uncheckedIconId] when not.
 */
class CheckboxItem(val binding: Binding) {
    val checkedIconId: Int = android.R.drawable.checkbox_on_background
    val uncheckedIconId: Int = android.R.drawable.checkbox_off_background

    class Binding(val rootView: View) {
        val clickableItem: View = rootView.findViewById(R.id.clickable_item)
        val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
        val ivChecked: ImageView = rootView.findViewById(R.id.iv_checked)
    }
}
