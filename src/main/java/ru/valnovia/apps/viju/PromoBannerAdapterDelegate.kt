/*
 * Renders a promo offer as a banner row in a delegated list: benefit lines, a description or
 * fallback call to action, title, price and a background image. createViewHolder runs once per
 * holder and sets the outline clipping and the click listener. bindItem runs on every bind and
 * refills the content. The background bitmap goes to BonusImageTarget. scaleBitmapToView fits a
 * bitmap to the screen width.
 */
package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.text.Html
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainPromoBanerLayoutBinding
import ru.valnovia.apps.viju.BaseBindingAdapter.BaseListHolder

class PromoBannerAdapterDelegate(
    val imageLoader: ImageLoader,
    val resourcesProvider: ResourcesProvider,
    val onPromoClick: (offer: SubscriptionOffer) -> Unit,
) : BaseBindingAdapter<ListItem, MainPromoBanerLayoutBinding>(MainPromoBanerLayoutBinding::class.java, DefaultBindingOptions) {

    override fun isForViewType(items: List<Any?>, position: Int) = items[position] is PromoItem

    override fun bindItem(item: ListItem, position: Int, holder: BaseListHolder<ListItem, MainPromoBanerLayoutBinding>) {
        // A non-PromoItem leaves the row as it was instead of failing the cast.
        val promoItem = item as? PromoItem ?: return
        val list = promoItem.offer
        holder.binding.apply {
            // Recycled holders keep their old child views, so earlier benefit lines are cleared
            // before new ones are added.
            benefits.removeAllViews()

            // A null benefit list adds no lines. Each benefit becomes a full-width text view
            // styled through a themed context, with a top margin taken from margin_s.
            list.webBenefits?.forEach { benefit ->
                val benefitItem = DrawableTextView(
                    ContextThemeWrapper(root.context, R.style.Viju_UI_Widget_Text_TextAppearance_Benefit),
                ).apply {
                    text = benefit
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = resourcesProvider.getDimensionPixelSize(R.dimen.margin_s)
                    }
                }
                benefits.addView(benefitItem)
            }
            // When the HTML description renders to nothing but whitespace, the start-watching
            // string is shown instead.
            startWatching.text = Html.fromHtml(list.description, Html.FROM_HTML_MODE_COMPACT).trim()
                .takeIf { it.isNotEmpty() } ?: resourcesProvider.getString(R.string.main__start_watching)
            bonusTitle.text = list.mobileTitle
            nextCondition.text = list.mobilePrice

            // A placeholder shows while the bitmap loads. The result is delivered to
            // BonusImageTarget, which gets this delegate and the binding.
            imageLoader.with(imageBonus.context)
                .asBitmap()
                .load(list.mobileBannerBackground)
                .placeholder(R.drawable.bonus_background)
                .into(BonusImageTarget(this@PromoBannerAdapterDelegate, this))
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseListHolder<ListItem, MainPromoBanerLayoutBinding> {
        val holder = super.createViewHolder(inflater, parent)
        // Content is cut to the container's outline.
        holder.binding.container.clipToOutline = true
        // The listener is attached once per holder, not on each bind. ActionClickListener gets
        // this delegate and the holder.
        holder.binding.startWatching.setOnClickListener(ActionClickListener(this, holder))
        return holder
    }

    companion object {
        // Fits the bitmap into the screen width minus the horizontal margins, keeping its aspect ratio
        fun scaleBitmapToView(adapter: PromoBannerAdapterDelegate, params: ViewGroup.LayoutParams, view: AppCompatImageView, bitmap: Bitmap) {
            val screenWidth = view.context.resources.displayMetrics.widthPixels
            val horizontalMargins = 36.dp
            val availableWidth = screenWidth - horizontalMargins

            // The percentage is an integer, so it truncates. Suppose .dp multiplies by 3 and the
            // screen is 1080 px wide. Then availableWidth is 1080 − 108 = 972. A 400×200 bitmap
            // gives (1200 − 972)·100/1200 = 19, and the height is 600 − 114 = 486. A bitmap
            // narrower than the available width gives a negative percentage, which enlarges the
            // height.
            val scalePercentage = (bitmap.width.dp - availableWidth) * 100 / bitmap.width.dp
            params.width = availableWidth
            params.height = bitmap.height.dp - bitmap.height.dp * scalePercentage / 100

            view.layoutParams = params
            view.setImageBitmap(bitmap)
        }
    }
}
