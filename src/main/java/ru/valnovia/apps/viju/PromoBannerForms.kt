package ru.valnovia.apps.viju

import android.view.View
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainPromoBanerLayoutBinding

/**
 * The promo banner's start-watching button: hands the offer of the banner the holder shows to the
 * delegate's onPromoClick. Nothing happens while the holder shows no banner.
 */
fun ActionClickListener(
    delegate: PromoBannerAdapterDelegate,
    holder: BaseBindingAdapter.BaseListHolder<ListItem, MainPromoBanerLayoutBinding>,
): View.OnClickListener = View.OnClickListener {
    (holder.item as? PromoItem)?.let { delegate.onPromoClick(it.offer) }
}
