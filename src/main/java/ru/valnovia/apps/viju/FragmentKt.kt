/*
 * Extension helpers that find the view-model store owner for a dialog fragment, attach a paging
 * scroll listener to a RecyclerView, and push playback data into view holders. The view-holder
 * helpers accept only holders that implement PlayerStateListener. Any other holder, including
 * null, fails through error() with IllegalStateException.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Looks up the nearest parent fragment or the activity, preferring a FragmentStoreOwner over an ActivityStoreOwner.
fun BaseDialogFragment.findOwner(): HasViewModelStore? {
    var fragment: Fragment? = parentFragment
    // Climbs one parent at a time and stops at the first FragmentStoreOwner; if none is found
    // above the top-level fragment, the result is null.
    while (fragment != null && fragment !is FragmentStoreOwner) {
        fragment = fragment.parentFragment
    }
    // A null walk falls back to the hosting activity, so a FragmentStoreOwner fragment is always
    // preferred over the activity.
    val fragmentOwner = fragment as FragmentStoreOwner? ?: activity as? FragmentStoreOwner
    if (fragmentOwner != null) {
        return fragmentOwner
    }

    // This second walk is reached only when no FragmentStoreOwner exists anywhere; it searches the
    // same chain for ActivityStoreOwner.
    var activityOwnerFragment: Fragment? = parentFragment
    while (activityOwnerFragment != null && activityOwnerFragment !is ActivityStoreOwner) {
        activityOwnerFragment = activityOwnerFragment.parentFragment
    }
    return activityOwnerFragment as ActivityStoreOwner? ?: activity as? ActivityStoreOwner
}

fun BaseDialogFragment.requireOwner(): HasViewModelStore {
    return findOwner() ?: throw RuntimeException("Can't find ViewModelStoreOwner")
}

fun RecyclerView.attachPagination(
    threshold: Int,
    loadNextPageFun: Function0<Unit>,
): InfiniteScrollListener {
    // Rejects a missing or non-linear layout manager as soon as the listener is attached, rather
    // than during scrolling.
    if (this.layoutManager !is LinearLayoutManager) {
        throw IllegalStateException("To use pagination you need to use `LinearLayoutManager`")
    }

    val listener = InfiniteScrollListener(threshold, loadNextPageFun)
    addOnScrollListener(listener)
    return listener
}

fun RecyclerView.ViewHolder?.setDebugInfo(url: String?) {
    if (this is PlayerStateListener) {
        setUrl(url)
    } else {
        error("You [ViewHolder] need extends VideoViewHolderDelegate")
    }
}

fun RecyclerView.ViewHolder?.bindVideoPlayback(
    url: String,
    position: Long,
    startOffsets: Map<Bitrate, Float>,
    debugInfo: String,
) {
    if (this is PlayerStateListener) {
        setTitle(url)
        setPosition(position)
        setBitrates(startOffsets)
        setLanguage(debugInfo)
    } else {
        error("You [ViewHolder] need extends VideoViewHolderDelegate")
    }
}
