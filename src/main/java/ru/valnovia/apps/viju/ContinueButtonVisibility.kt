/*
 * Shows the owner's continue button on true, and sets it to GONE on false, so it takes no layout
 * space.
 */
package ru.valnovia.apps.viju

import android.view.View

class ContinueButtonVisibility(
    private val owner: SubscriptionInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        owner.getBinding().continueButton.visibility =
            when (visible) {
                true  -> View.VISIBLE
                false -> View.GONE
            }
    }
}
