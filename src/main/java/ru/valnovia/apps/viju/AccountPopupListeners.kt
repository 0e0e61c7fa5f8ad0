package ru.valnovia.apps.viju

import android.view.MenuItem
import android.widget.PopupWindow

/** The logout item of the account screen's overflow popup: logs the user out. */
class LogoutClickListener(private val fragment: AccountFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        LogoutAction(fragment).invoke()
        return true
    }
}

/** Closing the account screen's overflow popup lifts the darkening shown with it. */
class PopupDismissListener(private val fragment: AccountFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.setDarkenVisible(false)
    }
}
