package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.PromoVideomomentItemLayoutBinding

/**
 * The main page's looping pager pages: one moment each, with its content's title and logo, its
 * preview and its video, and a button that starts watching ([onPlay]) or, for a user whose
 * subscription is missing or over, subscribes ([onSubscribe]). A click on the page opens the
 * moment ([onOpen]); the time a moment was watched goes to [onProgress].
 */
class PromoVideoMomentAdapter(
    private val imageLoader: ImageLoader,
    private val onOpen: (UiVideoMoment) -> Unit,
    private val onSubscribe: (UiVideoMoment) -> Unit,
    private val onPlay: (UiVideoMoment) -> Unit,
    private val onProgress: (UiVideoMoment, Long) -> Unit,
    private val subscriptionStatusProvider: () -> SubscriptionStatus?,
) : BaseBindingAdapter<UiVideoMoment, PromoVideomomentItemLayoutBinding>(
    PromoVideomomentItemLayoutBinding::class.java,
    onOpen
) {

    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is UiVideoMoment

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflateBinding(inflater, parent), onOpen, onProgress)

    override fun bindItem(
        item: UiVideoMoment,
        position: Int,
        holder: BaseListHolder<UiVideoMoment, PromoVideomomentItemLayoutBinding>,
    ) {
        with(holder.binding) {
            promoTitleMovie.text = item.contentTitle
            // The title shows until the moment's logo has loaded (PromoLogoCallback).
            promoTitleMovie.isVisible = true
            imageLoader.loadImage(promoLogo, item.logo, listener = PromoLogoLoader(this))
            PromoImageConfigurer(this).invoke(imageLoader.with(promoImageVideoMoment.context).load(item.preview))
            imageLoader.loadImage(promoBackgroundView, item.poster)
            val needsSubscription = when (subscriptionStatusProvider()) {
                SubscriptionStatus.NO_SUBSCRIBER, SubscriptionStatus.EXPIRED -> true
                else -> false
            }
            promoContinueWatch.setText(if (needsSubscription) R.string.main__subscribe else R.string.main__start_watching)
            promoContinueWatch.setOnClickListener {
                if (needsSubscription) onSubscribe(item) else onPlay(item)
            }
        }
        (holder as? ViewHolder)?.let {
            bindVideo(it, item.video, item.startOffset, item.duration, item.title)
        }
    }

    /**
     * A page: its video plays in the video container over the preview, with the buffering
     * progress shown; when the page stops playing, the time watched is reported.
     */
    class ViewHolder(
        binding: PromoVideomomentItemLayoutBinding,
        onOpen: (UiVideoMoment) -> Unit,
        private val onProgress: (UiVideoMoment, Long) -> Unit,
    ) : BaseViewHolder<UiVideoMoment, PromoVideomomentItemLayoutBinding>(
        binding = binding,
        videoContainer = binding.promoVideoContainerMoment,
        imagePreview = binding.promoImageVideoMoment,
        imagePreviewClickAction = onOpen,
    ) {

        override fun attachPlayer(player: PlayerHandle?) {
            player?.setStateListener(MomentProgressUpdater(this))
            super.attachPlayer(player)
        }

        override fun onDetach() {
            // The time watched since the moment's start, when it played at all.
            val watched = LongUtils.orZero(player?.P()) - currentPosition
            val moment = item
            if (moment != null && watched > 0) {
                onProgress(moment, watched)
            }
            player?.setStateListener(null)
        }
    }
}

/** The looping pager's page delegate under the name the main page's delegate builds it by. */
typealias MainMoviesHorizontalAdapterDelegate = PromoVideoMomentAdapter
