package ru.valnovia.apps.viju

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Toolbar menu of the account screens: the close item leaves the screen as the back button does.
 */
class ToolbarMenuListener(private val fragment: Fragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_close, R.id.close -> {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> false
    }
}
