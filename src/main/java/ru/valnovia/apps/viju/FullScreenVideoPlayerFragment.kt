/*
 * Shows a video in full screen and connects its controls to a VideoPlayerViewModel. The player
 * type argument chooses the layout in onCreateView, and the remaining arguments build the
 * dependency component that creates the view model. onViewCreated looks up the views, attaches
 * click and time bar listeners, ties the player view to the view lifecycle, wires the view model's
 * player callbacks and collects the view model's flows into handlers for as long as the view
 * exists. onDestroyView detaches the player and clears every view reference, while onStart and
 * onStop switch the system bars between dark and light.
 */
package ru.valnovia.apps.viju

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.TimeView
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView
import ru.valnovia.apps.viju.ControllerVisibilityListener
import ru.valnovia.apps.viju.UiStreamManifest as StreamManifest

class FullScreenVideoPlayerFragment : Fragment(), StateChecker {
    
	/**
	 * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the fragment
	 * has a view.
	 */
	private var playerView: VideoPlayerView? = null
    /**
     * Internal rather than private, so other classes in the module can reach this view; like the
     * rest, it is null when there is no view.
     */
    internal var currentProgramView: TextView? = null
    private var progressView: VijuProgressIndicatorView? = null
    internal var progressBar: PreviewTimeBar? = null
    private var settingsButton: View? = null
    private var closeButton: View? = null
    private var moveBackButton: View? = null
    private var playButton: View? = null
    private var pauseButton: View? = null
    internal var titleView: TextView? = null
    internal var mainTimeView: TimeView? = null
    internal var previewImageView: ImageView? = null
    private var previewTimeView: TimeView? = null
    internal var saveMomentButton: View? = null
    private var moveForwardButton: View? = null
    private var onlineDotView: View? = null
    private var inAirContainer: View? = null
    internal var inAirMarginView: View? = null

    // The component is built lazily from the fragment arguments
    private val component: PlayerDependencies2 by FragmentComponentProviderProperty(
        PlayerDependencies2::class,
        lazy {
            // Needs the fragment arguments, so the first access to the component or the view model
            // throws if none were set. The content kind is stored as an ordinal: for example, int
            // 1 selects ContentKind.values()[1], and an out-of-range int throws.
            componentParametersOf(
                parentComponentOf(this),
                requireArguments().run {
                    VideoPlayerViewModel.Params(
                        typeVideoPlayer,
                        getString(CONTENT_ID_KEY),
                        ContentKind.values()[getInt(TYPE_CONTENT_KEY)],
                        getString(TITLE_KEY) ?: "",
                        getString(SERIAL_TITLE_KEY),
                        getParcelable<StreamManifest>(STREAM_MANIFEST_KEY),
                        getParcelable<UiWatchingItem>(WATCHING_ITEM_KEY),
                        getString(SERIAL_KEY)
                    )
                }
            )
        },
        true
    )
    /**
     * Created through the component's creator, so it shares the component's lifetime rather than
     * that of the view.
     */
    internal val viewModel: VideoPlayerViewModel by viewModels(
        factoryProducer = { CreatorViewModelFactory(component.provideViewModelCreator()) }
    )
    /**
     * Stored as an ordinal and read back through values(), with 0 as the default index.
     */
    private val typeVideoPlayer: FullScreenVideoPlayerType by fragmentArgumentProperty(
        this,
        EnumArgumentAdapter({ index: Int -> FullScreenVideoPlayerType.values()[index] }, TYPE_VIDEO_PLAYER_KEY, 0)
    )

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Ordinal 0 selects the mobile layout, 1 the TV layout and 2 the TV time-shift layout. For
        // example, a player type with ordinal 2 inflates
        // tv_time_shift_full_screen_video_player_fragment.
        val layoutResId = when (typeVideoPlayer.ordinal) {
            0 -> R.layout.full_screen_video_player_fragment
            1 -> R.layout.tv_full_screen_video_player_fragment
            2 -> R.layout.tv_time_shift_full_screen_video_player_fragment
            else -> throw NoWhenBranchMatchedException()
        }
        return inflater.inflate(layoutResId, viewGroup, false)
    }

    /**
     * The player is detached from its lifecycle before its reference is dropped. All the view
     * fields are nulled because the fragment can outlive its view, and holding them would keep the
     * destroyed views alive.
     */
    override fun onDestroyView() {
        playerView?.detachLifecycle()
        playerView = null
        currentProgramView = null
        progressView = null
        progressBar = null
        settingsButton = null
        closeButton = null
        moveBackButton = null
        playButton = null
        pauseButton = null
        titleView = null
        mainTimeView = null
        previewImageView = null
        previewTimeView = null
        saveMomentButton = null
        moveForwardButton = null
        onlineDotView = null
        inAirContainer = null
        inAirMarginView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the dark system bars that onStop replaced with light ones.
        setLightSystemBars(requireActivity(), false)
    }

    /**
     * Restores light system bars while the player is not visible.
     */
    override fun onStop() {
        super.onStop()
        setLightSystemBars(requireActivity(), true)
    }

    /**
     * findViewById returns null for an id that the chosen layout lacks, and every field is used
     * with ?., so layouts that omit some controls still work.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        playerView = view.findViewById(R.id.full_screen_videoplayer)
        currentProgramView = view.findViewById(R.id.current_program)
        progressView = view.findViewById(R.id.progress)
        progressBar = view.findViewById(R.id.exo_progress)
        settingsButton = view.findViewById(R.id.button_settings)
        closeButton = view.findViewById(R.id.button_close)
        moveBackButton = view.findViewById(R.id.button_move_back)
        playButton = view.findViewById(R.id.button_play)
        pauseButton = view.findViewById(R.id.button_pause)
        titleView = view.findViewById(R.id.title)
        mainTimeView = view.findViewById(R.id.main_time)
        previewImageView = view.findViewById(R.id.preview_image)
        previewTimeView = view.findViewById(R.id.preview_time)
        saveMomentButton = view.findViewById(R.id.button_save_moment)
        moveForwardButton = view.findViewById(R.id.button_move_forward)
        onlineDotView = view.findViewById(R.id.online_dot)
        inAirContainer = view.findViewById(R.id.in_air_container)
        inAirMarginView = view.findViewById(R.id.in_air_margin_view)

        setLightSystemBars(requireActivity(), false)
        // Hides the system bars and, for portrait-only activities, forces sensor landscape.
        setFullScreen(true)

        // Most buttons share one listener class, told apart by an int code: 0 settings, 1 close, 2
        // move back, 3 move forward, 5 pause, 6 save moment, 7 in-air container. Play has its own
        // listener.
        settingsButton?.setOnClickListener(
            PlayerControlClickListener(this, 0)
        )
        closeButton?.setOnClickListener(
            PlayerControlClickListener(this, 1)
        )
        moveBackButton?.setOnClickListener(
            PlayerControlClickListener(this, 2)
        )
        moveForwardButton?.setOnClickListener(
            PlayerControlClickListener(this, 3)
        )
        playButton?.setOnClickListener(
            PlayClickListener(this)
        )
        pauseButton?.setOnClickListener(
            PlayerControlClickListener(this, 5)
        )
        saveMomentButton?.setOnClickListener(
            PlayerControlClickListener(this, 6)
        )
        inAirContainer?.setOnClickListener(
            PlayerControlClickListener(this, 7)
        )

        // The player observes the view lifecycle rather than the fragment lifecycle, so it stops
        // with the view. It also keeps that lifecycle as a property.
        playerView?.let { player ->
            player.setVideoPlayerDelegate(component.provideDelegate())
            val lifecycle = viewLifecycleOwner.lifecycle
            lifecycle.addObserver(player)
            player.lifecycle = lifecycle
            player.setControllerVisibilityListener(ControllerVisibilityListener(this))
        }

        // Four separate listeners watch the same time bar for seeking, scrubbing and the preview
        // thumbnail.
        progressBar?.let { bar ->
            bar.addListener(PlayerSeekListener(this))
            bar.addListener(PlayerScrubListener(this))
            bar.addListener(TimeBarScrubListener(this))
            bar.addListener(PreviewScrubListener(this))
        }

        // The callbacks are installed on the view model's player, which outlives the view, and
        // this block runs again every time a view is created. Playback starts only when the view
        // model already has a stream manifest.
        val model = viewModel
        val videoPlayer = model.videoPlayer
        videoPlayer.setVideoListener(PlayerVideoListener())
        videoPlayer.setAdapterCallback(EmptyAdapterCallback())
        videoPlayer.setListener(StringSanitizer())
        videoPlayer.setOnDismiss(HideLoadingAction(videoPlayer, model))
        videoPlayer.setOnSelectionChanged(ToggleStateHandler(model))
        videoPlayer.setOnError(SetSelectionHandler(model))
        videoPlayer.setOnMuteChanged(SetMuteHandler(model))
        videoPlayer.setOnRefresh(SerialNextEpisodeTask(model))
        videoPlayer.addObserver(model.playerListener.value)
        model.streamManifest?.let { model.startPlayback(it) }
        model.logPlayerEvent()

        // Each flow is collected through viewLifecycleOwner, so collection stops when the view is
        // destroyed and restarts with the next view.
        val stateModel = viewModel
        stateModel.state.collectIn(viewLifecycleOwner, PlayerStateHandler(this))
        stateModel.titleFlow.collectIn(viewLifecycleOwner, TitleTextSetter2(this))
        stateModel.savingFlow.collectIn(viewLifecycleOwner, VisibilityToggleHandler(this))
        stateModel.controlsVisibleFlow.collectIn(viewLifecycleOwner, ControlsVisibilityHandler(this))
        stateModel.playerEventFlow.collectIn(viewLifecycleOwner, TimeViewUpdater(this))
        stateModel.qualityFlow.collectIn(viewLifecycleOwner, QualityUpdateHandler(this))
        stateModel.programsFlow.collectIn(viewLifecycleOwner, TextSetter3(this))
        stateModel.programTitleFlow.collectIn(viewLifecycleOwner, SnackbarDismissHandler(this))
        stateModel.bannerFlow.collectIn(viewLifecycleOwner, PreviewThumbnailsBinder(this))
        stateModel.events.collectIn(viewLifecycleOwner, FullScreenMainMenuHandler(this))
        stateModel.subtitleFlow.collectIn(viewLifecycleOwner, ItemsUpdateHandler(this))
        stateModel.speedIndexFlow.collectIn(viewLifecycleOwner, SpeedIndexHandler(this))
        stateModel.fullScreenFlow.collectIn(viewLifecycleOwner, FirstItemHandler(this))
        stateModel.loading.collectIn(viewLifecycleOwner, LoadingVisibilityHandler(this))

        // The handlers receive results posted under these request keys, such as the selection from
        // a quality or audio menu.
        setFragmentResultListener(
            VIDEO_QUALITIES_REQUEST_KEY,
            MenuResultListener(VideoQualitiesResultHandler(this), this)
        )
        setFragmentResultListener(
            AUDIOS_REQUEST_KEY,
            MenuResultListener(AudiosResultHandler(this), this)
        )
    }

    /**
     * Passing true hides the system bars and passing false shows them again. Orientation changes
     * only when isOnlyPortraitAttr reports true: it becomes sensor landscape for full screen and
     * portrait otherwise.
     */
    fun setFullScreen(fullScreen: Boolean) {
        val activity = requireActivity()
        setSystemBarsVisible(activity, !fullScreen)
        if (isOnlyPortraitAttr(activity)) {
            activity.requestedOrientation = if (fullScreen) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
	
    /** The view model, for Java callers (PlayerControlClickListener): [viewModel] is internal. */
    fun getViewModel(): VideoPlayerViewModel = viewModel

    /**
     * Sends the watching item result as a side effect and then always reports that it is ready.
     */
    override fun isReady(): Boolean =
        run {
            viewModel.sendWatchingItemResult()
            return true
        }

    /**
     * Keys for the arguments bundle and for the fragment result requests.
     */
    companion object {
        private const val CONTENT_ID_KEY = "content_id_key"
        private const val TYPE_CONTENT_KEY = "type_content_key"
        private const val TITLE_KEY = "title_key"
        private const val STREAM_MANIFEST_KEY = "stream_manifest_key"
        private const val WATCHING_ITEM_KEY = "watching_item_key"
        private const val SERIAL_TITLE_KEY = "serial_title_key"
        private const val SERIAL_KEY = "serial_key"
        private const val TYPE_VIDEO_PLAYER_KEY = "type_video_player_key"
        private const val VIDEO_QUALITIES_REQUEST_KEY = "video_qualities_request_key"
        private const val AUDIOS_REQUEST_KEY = "audios_request_key"
    }
}
