package ru.valnovia.apps.viju

import android.view.View
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import ru.vellanix.apps.tv1000play.middleware.main.databinding.MainLoadMoreItemLayoutBinding

/*
 * Parts of the main screen that MainFragment wires up: the logo's long click, the retry row of a
 * page that failed to load, the continue-watching cards' refresh and the stop of inline playback.
 */

/**
 * A long click on the main screen's logo shows the app's version (name and build number).
 */
internal class LogoLongClickListener(private val fragment: MainFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val context = fragment.requireContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        Toast.makeText(
            context,
            "${info.versionName.orEmpty()} (${PackageInfoCompat.getLongVersionCode(info)})",
            Toast.LENGTH_SHORT
        ).show()
        return true
    }
}

/**
 * The row of a page that failed to load: MainViewModel.loadPage marks the load-more row so
 * (LoadMoreItem(true)) when a page after the first fails. It shows the row's text, without
 * progress, and a click retries through [onRetry]. Placed before LoadMoreAdapterDelegate, it takes
 * those rows from it.
 */
internal class ErrorRetryDelegate(onRetry: () -> Unit) :
    ViewBindingAdapterDelegate<ParcelableItem, MainLoadMoreItemLayoutBinding>(
        MainLoadMoreItemLayoutBinding::class.java,
        { onRetry() }
    ) {
    override fun isForViewType(items: List<ParcelableItem>, position: Int): Boolean =
        (items[position] as? LoadMoreItem)?.isProgress == true

    override fun onBindViewHolder(
        item: ParcelableItem,
        position: Int,
        holder: ViewBindingAdapterDelegate.BindingViewHolder<ParcelableItem, MainLoadMoreItemLayoutBinding>
    ) {
        holder.binding.apply {
            root.isClickable = true
            root.isFocusable = true
            loadMoreProgress.visibility = View.INVISIBLE
            loadMoreText.visibility = View.VISIBLE
        }
    }
}

/**
 * Refreshes the continue-watching cards shown on the main list with the user's current watching
 * items: a card whose watching item is still there shows its new progress. The number of rows
 * stays the same (the view model's events count rows), so cards are only replaced in place.
 */
internal class WatchingItemsUpdater(private val fragment: MainFragment) : (List<ContinueWatchingItem>) -> Unit {
    override fun invoke(cards: List<ContinueWatchingItem>) {
        val byId = cards.associateBy { it.watchProgress.id }
        fragment.adapter?.run {
            items.forEachIndexed { index, row ->
                val fresh = (row as? ContinueWatchingItem)?.let { byId[it.watchProgress.id] }
                if (fresh != null && fresh != row) {
                    items[index] = fresh
                    notifyItemChanged(index)
                }
            }
        }
    }
}

/**
 * Pauses the main list's inline playback when the view model leaves for a screen that plays the
 * content itself; the list's player resumes with the fragment's lifecycle.
 */
internal class StopPlaybackLambda(private val fragment: MainFragment) : (Any) -> Unit {
    override fun invoke(event: Any) {
        fragment.videoHelper.lifecycleOnPause()
    }
}
