package ru.valnovia.apps.viju

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeLoadMoreItemBinding

/**
 * The tape's rows: a moment row (KinomsTapeDelegate) for each moment, whose buttons reach the
 * tape's view model, and the loading row.
 */
class KinomsAdapterConfig(private val host: ResultHost) : (DelegateAdapter<ListItem>) -> Unit {
    override fun invoke(adapter: DelegateAdapter<ListItem>) {
        adapter.addDelegate(
            KinomsTapeDelegate(
                imageLoader = ImageLoader(),
                analytics = TrackerAnalytics(host.viewModel.analytics),
                callback = TapeRowCallbacks(host),
                showLikeButton = true,
                showMyCollectionButton = true,
                showShareButton = true,
                buttonWatchMovieText = host.getString(R.string.card_movie__watch_text),
            )
        )
        adapter.addDelegate(TapeLoadingDelegate(host))
    }
}

/** The analytics calls of the tape's rows, handed to the tape's tracker. */
class TrackerAnalytics(private val tracker: Analytics2) : Analytics {
    override fun track(event: BaseEvent) = tracker.track(event)
}

/** The moment rows' buttons, handed to the tape's view model. */
class TapeRowCallbacks(private val host: ResultHost) : KinomsTapeDelegate.KinomsTapeCallback {

    private val viewModel: KinomsTapeViewModel
        get() = host.viewModel

    /**
     * The row's watch button (it hands no moment): the content of the moment on screen (the tape
     * shows one row at a time) is watched.
     */
    override fun onRetryClick() {
        val manager = host.binding.recyclerKinoms.layoutManager as? LinearLayoutManager ?: return
        val row = host.kinomsAdapter.items.getOrNull(manager.findFirstVisibleItemPosition()) as? MomentItem ?: return
        viewModel.onWatchClick(row.videoMoment)
    }

    /** The row's fullscreen button opens the moment's menu (resize, turn the screen, share, card, watch). */
    override fun onInfoClick(kinom: KinomItem) = TapeMenuOpener(host)(kinom)

    override fun onShareClick(kinom: KinomItem) = viewModel.onShareClick(kinom)

    override fun onMyCollectionClick(kinom: KinomItem) = viewModel.onFavoriteClick(kinom)

    /** The like button (1 likes, -1 takes the like back): the like toggles. */
    override fun onRatingClick(kinom: KinomItem, rating: Int) = viewModel.onLikeClick(kinom)

    /** Watches the moment's content. */
    override fun onPlayClick(kinom: KinomItem) = viewModel.onWatchClick(kinom)

    /** The poster and the title open the content's card. */
    override fun onPosterClick(kinom: KinomItem) = viewModel.onCardClick(kinom)

    /** The row left: a play/pause change on it is reported. */
    override fun onItemRecycled(kinom: KinomItem) = viewModel.trackPlayStateChange(kinom)

    /** The moment was watched for [position] ms; a completed one moves the tape on. */
    override fun onWatchProgress(kinom: KinomItem, position: Long, showAsCompleted: Boolean) =
        viewModel.onResume(kinom, position, showAsCompleted)

    /** The row's scale button: the tape switches its resize mode as the row did. */
    override fun onScaleClick(kinom: KinomItem) = viewModel.onToggleContentScale(kinom)

    override fun getScaleMode(): ScaleMode = viewModel.resizeMode
}

/**
 * The tape's loading row: a shimmer while a page loads (filling the screen for the first page);
 * its reload button loads the page again.
 */
class TapeLoadingDelegate(private val host: ResultHost) :
    BaseBindingAdapter<ListItem, KinomsTapeLoadMoreItemBinding>(KinomsTapeLoadMoreItemBinding::class.java, {}) {

    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is LoadingItem

    override fun bindItem(item: ListItem, position: Int, holder: BaseListHolder<ListItem, KinomsTapeLoadMoreItemBinding>) {
        val loading = item as? LoadingItem ?: return
        with(holder.binding) {
            rootLayout.updateHeight(
                if (loading.isProgress) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            shimmerFrame.isVisible = true
            errorContainer.isVisible = false
            reloadButton.setOnClickListener { host.viewModel.loadPage() }
        }
    }

    private fun android.view.View.updateHeight(height: Int) {
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }
}
