/*
 * Switches the offer screen between list mode and single-price mode. True shows the offers list
 * and both backgrounds and hides the price cell. False does the reverse and pulls the header's
 * bottom margin negative.
 */
package ru.valnovia.apps.viju

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

internal class OfferInfoVisibilityHandler(private val owner: OfferInfoFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        with(OfferInfoFragment.Companion) {
            with(owner) {
                with(binding) {
                    offersList.isVisible = value
                    backgroundContinue.isVisible = value
                    backgroundMultiple.isVisible = value
                    cellPrice.isVisible = !value
                    headerOffer.apply {
                        // The cast requires headerOffer to sit in a ConstraintLayout; otherwise it
                        // throws ClassCastException.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // Hidden list gives minus margin_xs in pixels, for example -8 when that
                        // dimension is 8px; a shown list resets it to 0.
                        params.bottomMargin = if (value) {
                            0
                        } else {
                            -owner.resources.getDimensionPixelSize(R.dimen.margin_xs)
                        }
                    }
                }
            }
        }
    }
}
