/*
 * Shows or hides the bonus cell and its separator line together on the account fragment's binding,
 * following each emitted Boolean.
 */
package ru.valnovia.apps.viju

import android.view.View

class AccountBonusVisibilityObserver(private val viewModel: AccountFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        viewModel.binding.run {
            cellBonus.visibility = if (isVisible) View.VISIBLE else View.GONE
            lineBonus.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
