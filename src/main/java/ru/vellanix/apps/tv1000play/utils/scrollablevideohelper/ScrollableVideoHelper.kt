/*
 * Coordinates autoplay across RecyclerView, NestedScrollView and ViewPager2 containers.
 * addScrollableView wraps each container in a ViewPresenter whose listeners are built with a
 * reference to this helper. sync asks every presenter for its items, selectPlayback picks at most
 * one, and applyPlayback stops the rest and gives the shared player to the winner. With a
 * coroutine scope, selection runs in a launched job and its result is applied through the
 * main-thread handler; without one, it runs inline. Host pause, resume and destroy events are
 * forwarded to the player handle, and release unhooks everything.
 */
package ru.vellanix.apps.tv1000play.utils.scrollablevideohelper

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.valnovia.apps.viju.NestedScrollViewBucket
import ru.valnovia.apps.viju.PlayerHandle
import ru.valnovia.apps.viju.RecyclerViewBucket
import ru.valnovia.apps.viju.SplitPlaybacks
import ru.valnovia.apps.viju.ViewPager2Matcher
import ru.valnovia.apps.viju.ViewPresenter

/**
 * Plays the video of the most suitable visible item in the attached scrollable views and stops the others.
 */
internal class ScrollableVideoHelper(private val scope: CoroutineScope? = null) : LifecycleObserver {

    /**
     * Shared player given to whichever holder starts; null before attach and after release, in
     * which case applyPlayback only stops holders.
     */
    private var playerDelegate: PlayerHandle? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Latest launched selection; each scoped sync cancels it before starting another.
     */
    private var syncJob: Job? = null
    /**
     * Copy-on-write list, so selectPlayback in a launched coroutine iterates a snapshot while
     * views are added or cleared.
     */
    private val observers = CopyOnWriteArrayList<ViewPresenter>()
    /**
     * Minimum item offset for an item to be a playback candidate; attach overwrites it.
     */
    private var threshold: Float = 0.65f
    private val handler = Handler(Looper.getMainLooper())

    fun attach(
        scrollableView: View,
        videoPlayerDelegate: PlayerHandle,
        lifecycle: Lifecycle,
        threshold: Float = 0.65f,
    ): ScrollableVideoHelper {
        lifecycle.addObserver(this)
        addScrollableView(scrollableView)
        this.playerDelegate = videoPlayerDelegate
        this.lifecycle = lifecycle
        this.threshold = threshold
        return this
    }

    fun addScrollableView(view: View): ScrollableVideoHelper {
        // A view already claimed by any presenter is ignored, so adding it twice does not register
        // its listeners twice.
        if (observers.any { it.canHandle(view) }) return this

        observers.add(
            when (view) {
                is RecyclerView -> {
                    check(view.layoutManager is LinearLayoutManager) { "Only need to use [LinearLayoutManager]" }
                    RecyclerViewBucket.VideoScrollListener(this).let { videoScrollListener ->
                        view.addOnScrollListener(videoScrollListener)
                        RecyclerViewBucket.VideoAdapterObserver(view, this).let { videoAdapterObserver ->
                            view.adapter?.registerAdapterDataObserver(videoAdapterObserver)
                            RecyclerViewBucket().also { bucket ->
                                bucket.recyclerView = view
                                bucket.videoScrollListener = videoScrollListener
                                bucket.videoAdapterDataObserver = videoAdapterObserver
                            }
                        }
                    }
                }
                is NestedScrollView -> {
                    NestedScrollViewBucket.VideoOnScrollChangeListener(this).let { videoOnScrollChangeListener ->
                        view.setOnScrollChangeListener(videoOnScrollChangeListener)
                        NestedScrollViewBucket().also { bucket ->
                            bucket.nestedScrollView = view
                            bucket.videoOnScrollChangeListener = videoOnScrollChangeListener
                        }
                    }
                }
                is ViewPager2 -> {
                    // The pager's first child must be a RecyclerView; requireNotNull throws
                    // otherwise, and that RecyclerView's scroll and adapter events are watched
                    // like a plain RecyclerView's.
                    view[0].let { child ->
                        val recyclerView = requireNotNull(child as? RecyclerView)
                        check(recyclerView.layoutManager is LinearLayoutManager) { "Only need to use [LinearLayoutManager]" }
                        RecyclerViewBucket.VideoScrollListener(this).let { videoScrollListener ->
                            recyclerView.addOnScrollListener(videoScrollListener)
                            RecyclerViewBucket.VideoAdapterObserver(recyclerView, this).let { videoAdapterObserver ->
                                recyclerView.adapter?.registerAdapterDataObserver(
                                    videoAdapterObserver)
                                ViewPager2Matcher().also { matcher ->
                                    matcher.viewPager2 = view
                                    matcher.recyclerView = recyclerView
                                    matcher.videoScrollListener = videoScrollListener
                                    matcher.videoAdapterDataObserver = videoAdapterObserver
                                }
                            }
                        }
                    }
                }
                else -> error("This view [$view] not support!")
            }
        )

        return this
    }

    // Among items visible at least by [threshold], the one with the smallest distance plays; all others stop.
    fun selectPlayback() = observers.flatMap { it.getItems() }.let { items ->
        items.filter { it.offset >= threshold }
            .minByOrNull { it.distance }
            .let { playback -> SplitPlaybacks(playback, items.toMutableList().apply { if (playback != null) remove(playback) }.toList()) }
    }

    /**
     * Presenters detach first; the player is then destroyed and nulled, so a later applyPlayback
     * can only stop holders. Lifecycle observation and any pending job end last.
     */
    fun release() {
        observers.forEach { it.release() }
        observers.clear()
        playerDelegate?.onDestroy()
        playerDelegate = null
        lifecycle?.removeObserver(this)
        lifecycle = null
        syncJob?.cancel()
        syncJob = null
    }

    fun sync() {
        scope?.apply {
            // Cancels an unfinished earlier job and removes every message on this handler, which
            // drops any earlier result still waiting to be applied.
            syncJob?.cancel(null)
            handler.removeCallbacksAndMessages(null)
            // Selection runs on the scope's dispatcher, and the result is posted so applyPlayback
            // runs on the main looper.
            syncJob = launch { selectPlayback().let { handler.post { applyPlayback(it) } } }
        } ?: selectPlayback().let { applyPlayback(it) }
    }

    /**
     * Stops every other holder first, then starts the chosen one only if it is not already
     * playing, so repeated syncs on the same item do not restart it.
     */
    fun applyPlayback(v: SplitPlaybacks) {
        v.stop.forEach { it.holder?.stop() }
        v.play?.holder?.takeIf { !it.isPlaying }?.apply {
            playerDelegate?.let { delegate ->
                setPlayer(delegate)
                play()
            }
        }
    }

    /**
     * ON_DESTROY only destroys the player; presenters and the lifecycle registration stay until
     * release is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun lifecycleOnDestroy() {
        playerDelegate?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun lifecycleOnPause() {
        playerDelegate?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun lifecycleOnResume() {
        playerDelegate?.onResume()
    }
}
