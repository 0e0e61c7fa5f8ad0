/*
 * Hosts a vertical list of video items whose playback follows scrolling, driven by a view model
 * built from a component that reads the screen's arguments. onViewCreated wires everything once
 * per view: observers on the view model's flows, fragment result listeners, the recycler with its
 * adapter and scroll listeners, and a cancellable tape-events subscription. Visibility and
 * lifecycle callbacks pause or resume the view model and player, and switch orientation control
 * and fullscreen mode. onSaveInstanceState and onCreate carry the adapter's items across
 * recreation, and onDestroy releases the scroll helper, drops listeners and ends the subscription.
 */
package ru.valnovia.apps.viju

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper as t
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeLayoutBinding
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper
import org.koin.core.parameter.parametersOf

class ResultHost : Fragment(R.layout.kinoms_tape_layout) {

    /**
     * Bound to the view inflated from the layout given to the Fragment constructor, so it may only
     * be read while that view exists.
     */
    internal val binding: KinomsTapeLayoutBinding by viewBinding(CreateMethod.BIND)

    /**
     * Created once per fragment by the factory from the component, which is resolved on first use
     * of this delegate.
     */
    internal val viewModel: KinomsTapeViewModel by viewModels {
        InstanceViewModelFactory(component.kinomsTapeViewModel())
    }

    /**
     * Parameters are built lazily on first resolution; requireArguments throws if the fragment has
     * no arguments, and any missing string argument becomes an empty string.
     */
    private val component: KinomsTapeComponent by FragmentComponentProviderProperty(
            KinomsTapeComponent::class,
            lazy {
                parametersOf(
                        dependenciesOf(this),
                        KinomsTapeViewModel.Params(
                                idPlaylist = requireArguments().getString("id_playlist_key").orEmpty(),
                                idVideoMoment = requireArguments().getString("id_video_moment_key").orEmpty(),
                                contentId = requireArguments().getString("content_id_key").orEmpty(),
                                namePlaylist = requireArguments().getString("name_playlist_key").orEmpty(),
                                isFromUserCollection = isFromUserCollection,
                                momentFeed = isMomentFeed
                        )
                )
            },
            false
    )

    private val isFromUserCollection by argument<Boolean>("is_from_user_collection_key")

    private val isMomentFeed by argument<Boolean>("is_moment_feed_key")

    /**
     * Lazy so that onCreate can fill it with restored items before any view or recycler exists.
     */
    internal val kinomsAdapter: DelegateAdapter<ListItem> by lazy {
        delegateAdapter(KinomsAdapterConfig(this))
    }

    private val scrollableVideoHelper by lazy { ScrollableVideoHelper(null) }

    /**
     * Set in onViewCreated from the endless-scroll setup and cleared in onDestroy.
     */
    internal var onScrollListener: EndlessScrollListener? = null

    /**
     * Kept so that onDestroy can detach the same listener instance that onViewCreated added.
     */
    internal var playbackScrollListener: RecyclerView.OnScrollListener? = null

    private var currentKinom: KinomItem? = null

    private var isPlaybackStarted = false

    /**
     * While true, enabling or disabling orientation control leaves the activity's requested
     * orientation untouched; onResume resets it to false after enabling control.
     */
    internal var isLandscapeLocked = false

    // The one subscription to the collection changes: a new view replaces it, onDestroy ends it.
    private var tapeEventsJob: Job? = null

    // Hides the swipe hint as soon as the user starts dragging the tape.
    internal var dragScrollListener: RecyclerView.OnScrollListener? = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the start of a drag matters; settling and idle states are ignored.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val swipeHint = viewModel.swipeHint
                if (swipeHint.isVisible()) {
                    swipeHint.setVisible(false)
                }
                // Emitted on every drag start, even when the hint was already hidden.
                viewModel.swipeHintVisibility.tryEmit(false)
            }
        }
    }

    /**
     * Built with requireContext, so its first use must happen while the fragment is attached.
     */
    private val orientationController by lazy {
        OrientationListener(this, requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on recreation: the list saved under the same key in onSaveInstanceState replaces
        // the adapter's items, and a missing list clears them.
        if (savedInstanceState != null) {
            val items: List<ListItem> =
                    savedInstanceState.getParcelableArrayList<ListItem>("kinoms_key") ?: emptyList()
            kinomsAdapter.replaceItems(items)
        }
    }

    override fun onDestroy() {
        scrollableVideoHelper.release()
        onScrollListener = null

        // The binding needs a live view, so the recycler listener is only removed when one exists;
        // the field is cleared either way.
        if (view != null) {
            playbackScrollListener?.let { binding.recyclerKinoms.removeOnScrollListener(it) }
        }
        playbackScrollListener = null
        dragScrollListener = null
        tapeEventsJob?.cancel()

        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding pauses both the view model and the player and releases orientation control;
        // showing again reverses each step.
        viewModel.run {
            if (hidden) pausePlayback() else resumePlayback()
        }
        component.videoPlayer().run {
            if (hidden) onPause() else onResume()
        }
        if (hidden) {
            disableOrientationControl()
        } else {
            enableOrientationControl()
        }
        // Fullscreen follows visibility: hiding passes false, so system bars come back and dark
        // mode is switched off, with fromUser set to true.
        setFullscreenMode(!hidden, true)
    }

    override fun onPause() {
        // Orientation control is released on every pause and taken again in onResume.
        disableOrientationControl()
        super.onPause()
    }

    override fun onResume() {
        val viewModel = viewModel
        // These collections run in the view model's scope, so they are not tied to the fragment's
        // view or lifecycle.
        viewModel.userSession.observeAuthorization()
                .subscribe(viewModel.viewModelScope, AuthorizationStateCollector(viewModel))
        CombinedFlow(
                viewModel.userSession.observeAuthorization(),
                viewModel.userSession.observeProfile(),
                ProfileCombiner(null)
        ).subscribe(viewModel.viewModelScope, ProfileStateCollector(viewModel))

        val activity = requireActivity()
        viewModel.onOrientationChanged(activity.isPortrait())
        // Landscape always shows the video fitted; the previous mode comes back in portrait.
        if (!activity.isPortrait()) {
            activity.setLightSystemBars(false)
            // The mode from before landscape is saved once, before it is overwritten, so portrait
            // can restore it later; a further landscape resume keeps it.
            viewModel.savedResizeMode = viewModel.savedResizeMode ?: viewModel.resizeMode
            viewModel.resizeMode = ScaleMode.RESIZE_MODE_FIT
        } else {
            // Example: portrait with mode M; the first landscape resume saves M and sets FIT, a
            // second landscape resume keeps M because the saved value is not null, and the next
            // portrait resume restores M and clears the saved value so a later landscape saves
            // afresh.
            viewModel.savedResizeMode?.let { viewModel.resizeMode = it }
            viewModel.savedResizeMode = null
        }
        enableOrientationControl()
        // Reset after enableOrientationControl, so a lock left from before still blocks the
        // FULL_USER request on this resume but not on later ones.
        isLandscapeLocked = false
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores a copy of the adapter's current items for onCreate to restore.
        outState.putParcelableArrayList("kinoms_key", ArrayList(kinomsAdapter.items))
    }

    override fun onStop() {
        // Playback is paused whenever the fragment stops, whether or not it is hidden.
        viewModel.pausePlayback()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // In landscape the root view takes the left and right system insets.
        if (!requireActivity().isPortrait()) {
            view.applySideInsets(Side.LEFT, Side.RIGHT)
        }
        // Posted to the view's message queue so it runs after this method returns, and skipped
        // when the fragment is created hidden.
        if (!isHidden) view.post(DeferredSetupRunnable(this, savedInstanceState))

        // Each collection is given the view lifecycle owner rather than the fragment itself.
        viewModel.loadingState.collectIn(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.errorState.collectIn(viewLifecycleOwner, ErrorStateObserver(this))
        viewModel.playVideoMomentState.collectIn(viewLifecycleOwner, PlayVideoMomentObserver(this))
        viewModel.deleteVideoMomentState.collectIn(viewLifecycleOwner, DeleteVideoMomentObserver(this))
        viewModel.kinomItemsState.collectIn(viewLifecycleOwner, KinomItemsObserver(this))
        viewModel.fullscreenState.collectIn(viewLifecycleOwner, FullscreenStateObserver(this))
        viewModel.wwwBrandLogo.collectIn(viewLifecycleOwner, BrandLogoObserver(this))
        viewModel.assetsBrandLogo.collectIn(viewLifecycleOwner, AssetsBrandLogoObserver(this))
        viewModel.verticalVideoState.collectIn(viewLifecycleOwner, VerticalVideoObserver(this))
        viewModel.openScaleEvent.collectIn(viewLifecycleOwner, OpenScaleObserver(this))
        viewModel.openRotateEvent.collectIn(viewLifecycleOwner, OpenRotateObserver(this))
        viewModel.shareEvent.collectIn(viewLifecycleOwner, ShareObserver(this))
        viewModel.scrollPositionState.collectIn(viewLifecycleOwner, ScrollPositionObserver(binding.recyclerKinoms))
        viewModel.openCardEvent.collectLatestIn(viewLifecycleOwner, OpenCardObserver(this))
        viewModel.watchMovieEvent.collectLatestIn(viewLifecycleOwner, WatchMovieObserver(this))
        viewModel.messageEvent.collectLatestIn(viewLifecycleOwner, MessageObserver(this))
        viewModel.titleState.collectIn(viewLifecycleOwner, TitleObserver(binding.kinomsTapeTitle))
        viewModel.authorizationEvent.collectIn(viewLifecycleOwner, AuthorizationEventObserver(this))
        viewModel.refreshingState.collectIn(viewLifecycleOwner, RefreshingObserver(this))
        viewModel.emptyState.collectIn(viewLifecycleOwner, EmptyStateObserver(this))
        viewModel.playerEvents.collectIn(viewLifecycleOwner, PlayerEventsObserver(this))

        // In the moment feed the listeners are registered through the parent fragment, so they sit
        // on the parent's fragment manager and follow the parent's lifecycle; otherwise through
        // this fragment.
        val rootFragmentManager = if (isMomentFeed) requireParentFragment() else this
        rootFragmentManager.setFragmentResultListener("scale_request_key", ScaleRequestListener(this))
        rootFragmentManager.setFragmentResultListener("rotate_request_key", RotateRequestListener(this))
        rootFragmentManager.setFragmentResultListener("share_request_key", ShareRequestListener(this))
        rootFragmentManager.setFragmentResultListener("card_movie_request_key", CardMovieRequestListener(this))
        rootFragmentManager.setFragmentResultListener("watch_movie_request_key", WatchMovieRequestListener(this))
        // The menu result listener receives the fragment manager of whichever fragment registered
        // it.
        rootFragmentManager.setFragmentResultListener(REQUEST_KEY, TapeMenuResultListener(rootFragmentManager.parentFragmentManager))

        component.videoPlayer().setEventListener(RepeatMode.ONE)

        with(binding.recyclerKinoms) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = kinomsAdapter
            // The returned listener is stored so that onDestroy can drop the reference.
            this@ResultHost.onScrollListener = addEndlessScrollListener(this, 5, LoadMoreCallback(this@ResultHost))

            scrollableVideoHelper.attach(
                recyclerView = this,
                videoComponent = component.videoPlayer(),
                lifecycle = lifecycle,
                maxVisibility = 0.2f
            )

            val scrollListener = ScrollStateListener(PlaybackScrollCallback(this@ResultHost))
            addOnScrollListener(scrollListener)
            playbackScrollListener = scrollListener

            t().a(this)
            // With a null item animator, item changes and moves are applied without animation.
            itemAnimator = null
        }

        tapeEventsJob?.cancel()
        tapeEventsJob = component.tapeEvents().observe(TapeEventObserver(this))

        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))

        enableOrientationControl()

        binding.backButton.setOnClickListener(BackClickListener(this))
    }

    /**
     * System bars are only changed while a view exists, so calls from onHiddenChanged without a
     * view still reach the fullscreen controller.
     */
    fun setFullscreenMode(isFullscreen: Boolean, fromUser: Boolean) {
        if (view != null) {
            requireActivity().setSystemBarsVisible(!isFullscreen)
        }
        component.fullscreenController().setDarkModeEnabled(isFullscreen, fromUser)
    }

    /**
     * Example: in portrait with no lock the activity may follow user rotation; in landscape or
     * when locked the requested orientation stays as it is and only the listener is enabled.
     */
    private fun enableOrientationControl() {
        val context = requireActivity()
        if (context.isPortrait() && !isLandscapeLocked) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }

        orientationController.enable()
    }

    private fun disableOrientationControl() {
        orientationController.disable()
        val activity = requireActivity()
        // Skipped during a configuration change so a rotation in progress is not overridden;
        // otherwise phones are pinned to portrait and other devices follow the sensor.
        if (!activity.isChangingConfigurations && !isLandscapeLocked) {
            activity.requestedOrientation =
                if (activity.isPhone()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    companion object
}
