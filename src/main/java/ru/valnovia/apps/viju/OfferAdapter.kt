/*
 * Binds subscription offers into list rows, filling a duration text and a price text. A row is
 * tinted with linkColor when its offer matches the delegate's selected offer; otherwise it gets
 * backgroundColor. The adapter remembers the last highlighted holder so its tint can be reset when
 * another row becomes selected. Clicking a row that is not already selected calls onOfferClick,
 * then recomputes that row's tint from the delegate.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.OfferItemBinding

class OfferAdapter(
    private val resourcesProvider: ResourcesProvider,
    private val offerInfoDelegate: OfferInfoDelegate,
    val onOfferClick: (SubscriptionOffer) -> Unit
) : ViewBindingAdapterDelegate<SubscriptionOffer, OfferItemBinding>(
    OfferItemBinding::class.java,
    DefaultItemMatcher
) {

    /**
     * This is the holder last tinted as selected. It is kept so its highlight can be switched back
     * to backgroundColor when another holder takes the selection.
     */
    private var selectedHolder: BindingViewHolder<SubscriptionOffer, OfferItemBinding>? = null

    override fun onBindViewHolder(
        item: SubscriptionOffer,
        position: Int,
        holder: BindingViewHolder<SubscriptionOffer, OfferItemBinding>
    ) {

        // A non-empty mobileTitle is shown as is. Otherwise the duration is formatted with its
        // unit and placed into the "for n" string.
        holder.binding.textOfferDuration.text = if (item.mobileTitle.isNullOrEmpty()) {
            resourcesProvider.getString(
                R.string.subscription__for_n,
                item.durationUnit.format(
                    resourcesProvider,
                    item.duration.toInt()
                )
            )
        } else {
            item.mobileTitle
        }

        // A non-empty mobilePrice is shown as is. Otherwise a trial offer shows trial length,
        // price, currency and period, and a non-trial offer shows price, currency and period.
        holder.binding.textOfferPrice.text = if (item.mobilePrice.isNullOrEmpty()) {
            if (item.trialAvailable) {
                resourcesProvider.getString(
                    R.string.subscription__offer_trial_full_info,
                    item.trialDurationUnit.format(
                        resourcesProvider,
                        item.trialDuration.toInt()
                    ),
                    item.price,
                    item.priceCurrency,
                    item.durationUnit.format(
                        resourcesProvider,
                        item.duration.toInt()
                    )
                )
            } else {
                resourcesProvider.getString(
                    R.string.subscription__month_price,
                    item.price,
                    item.priceCurrency,
                    item.durationUnit.format(
                        resourcesProvider,
                        item.duration.toInt()
                    )
                )
            }
        } else {
            item.mobilePrice
        }

        // The tint at bind time follows whatever offer the delegate holds as selected right then.
        updateSelection(holder, item)

        holder.binding.root.setOnClickListener {
            // Clicking the offer that is already selected skips the callback. updateSelection then
            // reads selectedOffer again, so the row turns linkColor only if the delegate now holds
            // this item as selected.
            if (item.id != offerInfoDelegate.selectedOffer?.id) {
                onOfferClick.invoke(item)
            }
            updateSelection(holder, item)
        }
    }

    fun updateSelection(
        holder: BindingViewHolder<SubscriptionOffer, OfferItemBinding>,
        item: SubscriptionOffer
    ) {
        val selectedItem = offerInfoDelegate.selectedOffer
        // For the selected item, the previous holder is reset first, then this holder is tinted.
        // If both are the same holder, it ends with linkColor because the reset comes first.
        if (item.id == selectedItem?.id) {
            selectedHolder?.let {
                applyTint(it, R.attr.backgroundColor)
            }
            applyTint(holder, R.attr.linkColor)
            selectedHolder = holder
        } else {
            applyTint(holder, R.attr.backgroundColor)
        }
    }

    private fun applyTint(
        holder: BindingViewHolder<SubscriptionOffer, OfferItemBinding>,
        @AttrRes attrId: Int
    ) {
        // The root and the check icon get the same colour, resolved from the theme attribute
        // through the root's context.
        holder.binding.root.backgroundTintList = ColorStateList.valueOf(
            holder.binding.root.context.getColorInt(attrId)
        )
        holder.binding.iconChecked.backgroundTintList = ColorStateList.valueOf(
            holder.binding.root.context.getColorInt(attrId)
        )
    }
}
