/*
 * A list adapter that shows each string item as the promo text of one OfferPointItemBinding row,
 * with NoOpFunction passed as the second base argument.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.OfferPointItemBinding

class OfferPointAdapter : BaseBindingAdapter<String, OfferPointItemBinding>(
    OfferPointItemBinding::class.java,
    NoOpFunction
) {
    /**
     * The cast only narrows to the nested holder type, and the position is not used.
     */
    override fun bindItem(item: String, position: Int, holder: BaseListHolder<String, OfferPointItemBinding>) {
        (holder as BaseBindingAdapter.BaseListHolder<String, OfferPointItemBinding>).binding.promoText.text = item
    }
}
