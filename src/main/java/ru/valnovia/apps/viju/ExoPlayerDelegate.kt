/*
 * Wraps one lazily built ExoPlayer behind KinomsTabView and takes the player's events back as an
 * ExoPlayerListener. requireExoPlayer2 creates the player on first use from a shared track
 * selector, bandwidth meter and renderers factory, and every operation goes through it. Player
 * state changes come back through X, u0 and M0 into single stored callbacks, while the track lists
 * and selections work on the track selector's parameters, with track kinds passed as 1, 2 and 3.
 * setSource separately prepares a DownloadHelper, picks one format near 70% of the meter's value
 * and caches it with HlsDownloader through the same cache factory that cached loads read, retrying
 * on errors. getBundle and restoreState save and restore the state, and onDestroy releases the
 * player so the next call builds a fresh one.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.IOException
import java.util.Collections
import java.util.Objects
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader

/**
 * The constructor values are kept for the delegate's whole life: networkMonitor is consulted only
 * by load, and dataSourceFactoryProvider is asked only once, when the cache factory is first
 * needed.
 */
class ExoPlayerDelegate(
    private val context: Context,
    private val dataSourceFactoryProvider: DataSourceFactoryProvider,
    private val networkMonitor: NetworkMonitor
) : KinomsTabView, ExoPlayerListener {

    /**
     * One selector serves the player, the track lists and selections, the EventLogger and
     * getBundle, so the parameters changed by the select methods are the ones saved.
     */
    private val trackSelectorLazy = lazy {
        DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    }

    /**
     * The same meter instance goes to the player builder and is read in onPrepared, so the format
     * picked for caching follows what the player's meter holds at that moment.
     */
    private val bandwidthMeterLazy = lazy {
        val builder = DefaultBandwidthMeter.Builder(context)
        // Start every network type with a zero initial bitrate estimate
        builder.setInitialBitrateEstimate(0L)
        builder.build()
    }

    /**
     * Starts with default providers; the listener setters below replace them in place later.
     */
    private val trackNameProviderLazy = lazy {
        AppTrackNameProvider(
            context.resources,
            DefaultPrimaryNameProvider(),
            DefaultSecondaryNameProvider(),
            DefaultFallbackNameProvider()
        )
    }

    /**
     * Shared by the player builder and by prepareSource, which builds renderers from it only to
     * fill rendererCapabilities for DownloadHelper.
     */
    private val renderersFactoryLazy = lazy {
        // ProgressNotifierFunction reads `listeners` each time it is called, so observers added
        // after the factory is created are included.
        TimerPipelineFactory(context, ProgressNotifierFunction(this))
    }

    /**
     * Copies of what the listener setters last received, returned by their getters; they stay null
     * until set, even though trackNameProvider starts with default providers.
     */
    private var primaryNameProvider: PrimaryNameProvider? = null
    private var secondaryNameProvider: SecondaryNameProvider? = null
    private var fallbackNameProvider: FallbackNameProvider? = null

    /**
     * dataSourceFactoryProvider.get() runs at most once, and its result is handed to setCache, so
     * it must be a cache.
     */
    private val dataSourceFactoryLazy = lazy {
        dataSourceFactoryProvider.get()
    }

    /**
     * A single CacheDataSource.Factory: cached loads in load and the HlsDownloader in onPrepared
     * both use it, so data the downloader writes lands in the cache that cached playback reads,
     * and misses go to DefaultHttpDataSource.
     */
    private val mediaSourceFactoryLazy = lazy {
        CacheDataSource.Factory().apply {
            setCache(dataSourceFactoryLazy.value)
            setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        }
    }

    private val trackSelector by trackSelectorLazy

    /**
     * Reading the speed builds the player if none exists yet.
     */
    override val playbackSpeed: Float
        get() = requireExoPlayer2().f().a

    /**
     * Steps run in order: selector parameters first, then the play flag and position through T and
     * y, then speed, then mute through setMuted, which also updates the muted field so a later
     * getBundle saves it again. A bundle from getBundle carries all six keys.
     */
    override fun restoreState(bundle: Bundle?) {
        // Nothing saved yet (a first start): the player keeps its defaults.
        if (bundle == null) return
        // A missing selector bundle leaves the current parameters as they are.
        bundle.getBundle(KEY_TRACK_SELECTOR_PARAMETERS)?.let {
            trackSelector.j(DefaultTrackSelector.Parameters.CREATOR.fromBundle(it))
        }

        requireExoPlayer2().apply {
            T(bundle.getBoolean(KEY_PLAY_WHEN_READY))
            y(
                bundle.getInt(KEY_CURRENT_WINDOW_INDEX),
                bundle.getLong(KEY_CONTENT_POSITION)
            )
        }

        // Only the speed comes from the bundle; f().b is read back from the running player, so the
        // second value of PlaybackParameters stays unchanged.
        val speed = bundle.getFloat(KEY_PLAY_SPEED)
        with(requireExoPlayer2()) {
            d(PlaybackParameters(speed, f().b))
        }

        setMuted(bundle.getBoolean(KEY_IS_MUTE))
    }

    /**
     * FIT_WITHOUT_CROPPING is passed to h as 1 and FIT_WITH_CROPPING as 2.
     */
    override fun setVideoScalingMode(mode: VideoScalingMode) {
        val player = requireExoPlayer2()
        // Throws IllegalStateException for players that are not an ExoPlayer.
        if (player !is ExoPlayer) {
            error("[videoScalingMode] support for SimpleExoPlayer")
        }
        player.h(
            when (mode) {
                VideoScalingMode.FIT_WITHOUT_CROPPING -> 1
                VideoScalingMode.FIT_WITH_CROPPING -> 2
            }
        )
    }

    /**
     * A view of any other type throws before playerView is replaced, so the previously recorded
     * view stays.
     */
    override fun attachView(view: View) {
        when (view) {
            is PlayerView -> view.setPlayer(requireExoPlayer2())
            is StyledPlayerView -> view.setPlayer(requireExoPlayer2())
            else -> error("view is not [PlayerView] or [StyledPlayerView]")
        }

        playerView = view
    }

    /**
     * Unbinds the view but leaves playerView set; onDestroy unbinds the same view again.
     */
    override fun detachView() {
        playerView?.let { view ->
            when (view) {
                is PlayerView -> view.setPlayer(null)
                is StyledPlayerView -> view.setPlayer(null)
                else -> error("view is not [PlayerView] or [StyledPlayerView]")
            }
        }
    }

    /**
     * Last value given to setMuted; getBundle saves this flag, since the volume is not read back
     * from the player.
     */
    private var muted = false

    override fun isPlaying(): Boolean {
        return requireExoPlayer2().B()
    }

    /**
     * Muting passes 0.0 to g and unmuting always passes 1.0, so any other earlier volume is not
     * restored.
     */
    override fun setMuted(muted: Boolean) {
        requireExoPlayer2().g(
            if (muted) 0.0f
            else 1.0f
        )

        this.muted = muted
    }

    /**
     * Works on the selector's parameters, not the player: a builder from the current parameters
     * drops this renderer's override, adds the item's override when its payload is a Bundle, and
     * the result goes to k. Payloads come from getTracks and getSelectedTrack as
     * findSelectionOverride(...).toBundle(), so an item from those lists round-trips. A null item,
     * or one without a Bundle payload, only clears the override. When trackSelector.c is null
     * nothing changes.
     */
    private fun prepareTrackOverride(type: Int, item: MediaTrack?) {
        val value = item?.payload
        val bundle = value as? Bundle
        val trackSelector = trackSelector
        val trackOverride =
            if (item != null && bundle != null) {
                DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle)
            } else {
                null
            }

        trackSelector.c?.let { mappedTrackInfo ->
            val rendererIndex = mappedTrackInfo.getRenderIndex(type)
            val trackGroups = mappedTrackInfo.d[rendererIndex]
            val builder = trackSelector.e.get().b()

            // Drop the current override of this renderer's track groups
            builder.clearSelectionOverride(rendererIndex, trackGroups)

            if (trackOverride != null) {
                builder.h(rendererIndex, trackGroups, trackOverride)
            }
            trackSelector.k(builder.f())
        }
    }

    /**
     * Each setter pushes the provider into trackNameProvider, creating it on first use, and keeps
     * a copy so the getter returns what was last set.
     */
    override var listener: PrimaryNameProvider?
        get() = primaryNameProvider
        set(value) {
            trackNameProvider.primaryProvider = value
            primaryNameProvider = value
        }
    override var secondaryListener: SecondaryNameProvider?
        get() = secondaryNameProvider
        set(value) {
            trackNameProvider.secondaryProvider = value
            secondaryNameProvider = value
        }
    override var fallbackListener: FallbackNameProvider?
        get() = fallbackNameProvider
        set(value) {
            trackNameProvider.fallbackProvider = value
            fallbackNameProvider = value
        }

    override fun getDuration(): Long {
        return requireExoPlayer2().s0()
    }

    override val position: Long
        get() = requireExoPlayer2().x()

    /**
     * The audio, video and text methods pass 1, 2 and 3, which getRenderIndex turns into a
     * renderer index of trackSelector.c.
     */
    override fun getSelectedAudioTrack(): MediaTrack? {
        return getSelectedTrack(type = 1)
    }

    /**
     * getSelectedTrack builds a LanguageTrack only for type 2, so the cast holds for any non-null
     * result.
     */
    override fun getSelectedVideoTrack(): LanguageTrack? {
        return getSelectedTrack(type = 2) as LanguageTrack?
    }

    override fun getSelectedTextTrack(): MediaTrack? {
        return getSelectedTrack(type = 3)
    }

    /**
     * Unlike getTracks, this throws IllegalArgumentException through requireNotNull when
     * trackSelector.c is null, and returns null when the renderer has no selection. The language
     * is empty when the format's c is null, and the payload is null when no override is found.
     */
    private fun getSelectedTrack(type: Int): MediaTrack? {
        val trackSelections = requireExoPlayer2().o0()
        val mappedTrackInfo = requireNotNull(trackSelector.c)
        val trackNameProvider = trackNameProvider
        // The selections array is indexed with the same renderer index that getTracks and
        // prepareTrackOverride use.
        val trackSelection = trackSelections.a[mappedTrackInfo.getRenderIndex(type)]
        val selectedFormat = trackSelection?.let {
            // Only the first track of the selection is described, and it is adaptive when the
            // selection is an AdaptiveTrackSelection.
            SelectedFormat(it.i(0), it is AdaptiveTrackSelection)
        }
        return selectedFormat?.let {
            val name = trackNameProvider.a(it.format)
            val language = it.format.c ?: ""
            val payload = mappedTrackInfo.findSelectionOverride(it.format, type)?.toBundle()
            if (type == 2) {
                LanguageTrack(name, language, it.isAdaptive, it.format.r, payload)
            } else {
                MediaTrack(name, language, it.isAdaptive, payload)
            }
        }
    }

    /**
     * Every format of the audio renderer is listed.
     */
    override fun getAudioTracks(): List<MediaTrack> {
        return getTracks(
            type = 1,
            filter = { true }
        )
    }

    /**
     * getTracks builds a LanguageTrack for type 2, so each cast succeeds.
     */
    override fun getVideoTracks(): List<LanguageTrack> {
        return getTracks(
            type = 2,
            filter = { true }
        ).map {
            it as LanguageTrack
        }
    }

    /**
     * Only formats whose l equals the string "text/vtt" are offered; if none match, the list is
     * empty.
     */
    override fun getTextTracks(): List<MediaTrack> {
        return getTracks(
            type = 3,
            filter = { it.l == "text/vtt" }
        )
    }

    /**
     * A null item removes the audio override; text tracks have no selection here and are only
     * switched on or off by setSubtitlesEnabled.
     */
    override fun selectAudioTrack(item: MediaTrack?) {
        prepareTrackOverride(
            type = 1,
            item = item
        )
    }

    override fun selectVideoTrack(item: MediaTrack?) {
        prepareTrackOverride(
            type = 2,
            item = item
        )
    }

    /**
     * Disables or enables the whole text renderer in the selector's parameters without touching
     * any override; nothing happens while trackSelector.c is null.
     */
    override fun setSubtitlesEnabled(enabled: Boolean) {
        val trackSelector = trackSelector
        trackSelector.c?.let { mappedTrackInfo ->
            val rendererIndex = mappedTrackInfo.getRenderIndex(3)
            val builder = trackSelector.e.get().b()
            val disabled = !enabled
            builder.setRendererDisabled(rendererIndex, disabled)
            trackSelector.k(builder.f())
        }
    }

    /**
     * Formats from every group of the renderer are merged, in order, into one TrackGroup, then
     * each becomes a track with isAdaptive false and its override bundle. Example: groups of 2 and
     * 1 formats with an always-true filter give a 3-item list in that order. A null
     * trackSelector.c or no matching format gives an empty list through orEmpty.
     */
    private fun getTracks(
        type: Int,
        filter: (Format) -> Boolean
    ): List<MediaTrack> {
        val trackSelector = trackSelector
        val trackNameProvider = trackNameProvider
        return trackSelector.c?.let { mappedTrackInfo ->
            val rendererIndex = mappedTrackInfo.getRenderIndex(type)
            val trackGroups = mappedTrackInfo.d[rendererIndex]
            val formats = ArrayList<Format>()
            trackGroups.forEachTrackFormat { format ->
                if (filter(format)) formats.add(format)
            }
            val trackGroup =
                if (formats.isNotEmpty()) {
                    // The group only carries the formats for iteration; it is built only when at
                    // least one format passed the filter, and its empty id is not read.
                    TrackGroup("", *formats.toTypedArray())
                } else {
                    null
                }
            trackGroup?.let { group ->
                val map: (Format) -> MediaTrack = { format ->
                    val name = trackNameProvider.a(format)
                    val language = format.c ?: ""
                    val payload = trackSelector.c?.findSelectionOverride(format, type)?.toBundle()
                    if (type == 2) {
                        LanguageTrack(name, language, false, format.r, payload)
                    } else {
                        MediaTrack(name, language, false, payload)
                    }
                }
                val tracks = ArrayList<MediaTrack>()
                group.forEachFormat { format ->
                    tracks.add(map(format))
                }
                tracks
            }
        }
            .orEmpty()
    }

    /**
     * Each setter replaces the earlier callback; only one of each kind is kept.
     */
    override fun setOnBufferingChanged(callback: ((Boolean) -> Unit)) {
        onBufferingChanged = callback
    }

    override fun setOnEnded(callback: (() -> Unit)) {
        onEnded = callback
    }

    override fun setOnReady(callback: (() -> Unit)) {
        onReady = callback
    }

    override fun setOnError(callback: ((Throwable?) -> Unit)) {
        onError = callback
    }

    /**
     * Forwards the flag to the callback from setOnPlayWhenReadyChanged; the playWhenReady field is
     * not changed here.
     */
    override fun M0(state: Boolean) {
        onPlayWhenReadyChanged?.invoke(state)
    }

    /**
     * OFF, ONE and ALL go to c0 as 0, 1 and 2.
     */
    override fun setRepeatMode(mode: RepeatMode) {
        requireExoPlayer2().c0(
            when (mode) {
                RepeatMode.OFF -> 0
                RepeatMode.ONE -> 1
                RepeatMode.ALL -> 2
            }
        )
    }

    override fun setOnPlayWhenReadyChanged(listener: ((Boolean) -> Unit)) {
        onPlayWhenReadyChanged = listener
    }

    /**
     * A list, so a callback added twice is held twice and each removeObserver call takes out one
     * copy; onDestroy empties it.
     */
    internal val listeners = mutableListOf<PlayerCallback>()

    override fun addObserver(callback: PlayerCallback) {
        listeners += callback
    }

    override fun removeObserver(callback: PlayerCallback) {
        listeners -= callback
    }

    override fun clearObservers() {
        listeners.clear()
    }

    var playerView: View? = null
    /**
     * Starts true and only onPause overwrites it; onResume reads it and getBundle saves it.
     */
    private var playWhenReady = true
    private var exoPlayer: Player? = null
    /**
     * Set by u0 and cleared by seekToChapter after it calls c(); seekTo does not look at it.
     */
    private var hasError = false
    /**
     * Makes onReady fire once per load: load resets it and X sets it on the first ready state.
     * Example: states 3, 2, 3 after one load call onReady once.
     */
    private var readyNotified = false

    private var onBufferingChanged: ((Boolean) -> Unit)? = null
    private var onReady: (() -> Unit)? = null
    private var onEnded: (() -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null
    private var onPlayWhenReadyChanged: ((Boolean) -> Unit)? = null

    /**
     * Left empty, so position changes reach none of the stored callbacks.
     */
    override fun n0(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    /**
     * onBufferingChanged gets a value on every state change, true only for 2, so leaving buffering
     * for any state reports false. State 4 calls onEnded each time it arrives, with no
     * once-per-load guard.
     */
    override fun X(playbackState: Int) {
        // 2 = buffering, 3 = ready, 4 = ended
        onBufferingChanged?.invoke(playbackState == 2)
        if (readyNotified.not() && playbackState == 3) {
            onReady?.invoke()
            readyNotified = true
        }
        if (playbackState == 4) {
            onEnded?.invoke()
        }
    }

    /**
     * Records the error for seekToChapter and gives onError a PlayerException with the message,
     * empty when null, and the original cause.
     */
    override fun u0(error: PlaybackException) {
        hasError = true
        onError?.invoke(PlayerException(error.localizedMessage.orEmpty(), error.cause))
    }

    override fun seekTo(position: Long) {
        requireExoPlayer2().A(position)
    }

    /**
     * Passes chapterIndex and position to y, the same call restoreState makes with the saved
     * window index and position.
     */
    override fun seekToChapter(
        chapterIndex: Int,
        position: Long
    ) {
        requireExoPlayer2().apply {
            if (hasError) {
                // Prepare again so the player leaves the error state
                c()
                hasError = false
            }
            y(chapterIndex, position)
        }
    }

    /**
     * When networkMonitor blocks playback nothing is loaded and only onBufferingChanged(false) is
     * called. Otherwise caching is cancelled, G runs, the sources are replaced, c() runs and T
     * gets the argument. The parameter shadows the playWhenReady field, which stays unchanged.
     */
    override fun load(url: String, playWhenReady: Boolean, useCache: Boolean) {
        val urls = arrayOf(url)
        val blocked = networkMonitor.isPlaybackBlocked()
        if (!blocked) {
            cancelCaching()
            val player = requireExoPlayer2()
            player.G()
            // Each cached item is built by DefaultMediaSourceFactory over the cache factory and
            // passed to i; the cast holds because requireExoPlayer2 builds with ExoPlayer.Builder.
            if (useCache) {
                val mediaSources = urls.map {
                    DefaultMediaSourceFactory(mediaSourceFactoryBuilder, DefaultExtractorsFactory()).c(MediaItem.fromUri(it))
                }
                (player as ExoPlayer).i(mediaSources)
            } else {
                val mediaItems = urls.map { MediaItem.fromUri(it) }
                player.r0(mediaItems)
            }
            player.c()
            player.T(playWhenReady)
            // Reset after the new source is set, so its first ready state calls onReady again.
            readyNotified = false
        } else {
            onBufferingChanged?.invoke(false)
        }
    }

    override fun pause() {
        requireExoPlayer2().a()
    }

    /**
     * Plays only when the value stored by the last onPause, or the initial true, is true.
     */
    override fun onResume() {
        if (playWhenReady) {
            play()
        }
    }

    override fun play() {
        requireExoPlayer2().e()
    }

    override fun stop() {
        requireExoPlayer2().z()
    }

    /**
     * Releases first and clears exoPlayer so any later requireExoPlayer2 builds a new player, then
     * drops observers and the cache task and unbinds the view. playerView and the stored callbacks
     * stay set.
     */
    override fun onDestroy() {
        requireExoPlayer2().release()
        exoPlayer = null
        listeners.clear()
        cancelCaching()
        playerView?.let { view ->
            when (view) {
                is PlayerView -> view.setPlayer(null)
                is StyledPlayerView -> view.setPlayer(null)
                else -> error("view is not [PlayerView] or [StyledPlayerView]")
            }
        }
    }

    /**
     * F() is read before pause() runs, so the stored value comes from the player before this
     * pause.
     */
    override fun onPause() {
        playWhenReady = requireExoPlayer2().F()
        cancelCaching()
        pause()
    }

    /**
     * Builds a player if none exists. A negative value from U() is saved as 0, so -1 becomes 0.
     * The play flag saved is the field, not the player's current value.
     */
    override fun getBundle(): Bundle {
        return bundleOf(
            KEY_TRACK_SELECTOR_PARAMETERS to trackSelector.e.get().toBundle(),
            KEY_PLAY_WHEN_READY to playWhenReady,
            KEY_CURRENT_WINDOW_INDEX to requireExoPlayer2().Q(),
            KEY_CONTENT_POSITION to max(0L, requireExoPlayer2().U()),
            KEY_PLAY_SPEED to requireExoPlayer2().f().a,
            KEY_IS_MUTE to muted
        )
    }

    private val trackNameProvider by trackNameProviderLazy
    private val renderersFactory by renderersFactoryLazy
    private val mediaSourceFactoryBuilder by mediaSourceFactoryLazy

    /**
     * Returns the same instance until onDestroy clears it. A new player gets the shared renderers
     * factory, track selector and meter, then T(true), an EventLogger over the selector through
     * r.w0, and this delegate passed to O.
     */
    fun requireExoPlayer2(): Player {
        if (exoPlayer == null) {
            val context = context
            val renderersFactory = renderersFactory
            val builder = ExoPlayer.Builder(context, renderersFactory)
            // Track selector, bandwidth meter, then build
            builder.setTrackSelector(trackSelector)
            builder.setBandwidthMeter(bandwidthMeterLazy.value)
            val player = builder.build()
            player.T(true)
            player.r.w0(com.google.android.exoplayer2.util.EventLogger(trackSelector))
            player.O(this)

            exoPlayer = player
        }
        return requireNotNull(exoPlayer)
    }

    /**
     * Cancels a running cacheTask, leaving the field for the next onPrepared to overwrite, and
     * starts preparation at attempt 0; what the player plays is not touched.
     */
    override fun setSource(url: String) {
        cacheTask?.cancel()
        val uri = Uri.parse(url)
        prepareSource(
            MediaItem.fromUri(uri),
            attempt = 0
        )
    }

    /**
     * On a prepare error the helper is released and preparation restarts with attempt + 1 while
     * attempt is below 5, so at most six prepares; after the last failure no callback is told.
     */
    private fun prepareSource(source: MediaItem, attempt: Int) {
        val context = context
        val renderersFactory: RenderersFactory? = renderersFactory
        val mediaSourceFactoryBuilder = mediaSourceFactoryBuilder
        val parameters = DownloadHelper.getDefaultTrackSelectorParameters(context)

        // Throws NullPointerException when source.b is null.
        val localConfiguration = Objects.requireNonNull(source.b)
        val isProgressive = zv4.G(localConfiguration.a, localConfiguration.b) == 4
        db.a(isProgressive || mediaSourceFactoryBuilder != null)
        var mediaSource: com.google.android.exoplayer2.source.MediaSource? = null
        // When isProgressive holds, mediaSource stays null and DownloadHelper gets none.
        if (!isProgressive) {
            val factory = DefaultMediaSourceFactory(mediaSourceFactoryBuilder, p01.A)
            factory.e(null)
            mediaSource = factory.c(source)
        }
        // Without a renderers factory the capabilities array is empty.
        val rendererCapabilities: Array<RendererCapabilities> =
            if (renderersFactory != null) {
                val renderers = renderersFactory.a(zv4.n(), rq0(), sq0(), qq0.a, pq0.a)
                Array(renderers.size) { renderers[it].m() }
            } else {
                emptyArray()
            }

        val helper = DownloadHelper(source, mediaSource, parameters, rendererCapabilities)
        val callback = object : DownloadHelper.Callback {
            override fun onPrepared(trackSelectionHelper: DownloadHelper) {
                val mediaItemBuilder = source.a()

                // Formats of every period and group are pooled before one is chosen.
                val formatList = ArrayList<Format>()
                val periodCount = trackSelectionHelper.periodCount
                for (period in 0 until periodCount) {
                    val trackGroups = trackSelectionHelper.getTrackGroups(period)
                    trackGroups.forEachTrackFormat { format ->
                        formatList.add(format)
                    }
                }

                val bandwidthMeter = bandwidthMeterLazy.value
                val bitrateEstimate = synchronized(bandwidthMeter) {
                    bandwidthMeter.l
                }
                // Example: a meter value of 1,000,000 gives a budget of 700,000.
                val byteBudget = bitrateEstimate * 0.7f

                // Formats are ordered by how far h lies from the budget; the first with h below it
                // wins, else the smallest h. Example: budget 700,000 and h of 500,000, 800,000 and
                // 650,000 sort as 650,000, 800,000, 500,000, so 650,000 is chosen. With no formats
                // bestFormat is null and the keys are empty.
                val sortedFormats = formatList.sortedBy { abs(byteBudget - it.h) }
                val bestFormat = sortedFormats.firstOrNull { byteBudget - it.h > 0f }
                    ?: sortedFormats.minByOrNull { it.h }

                val streamKeys: List<StreamKey> =
                    if (bestFormat == null) {
                        emptyList()
                    } else {
                        // Period 0's selections are cleared and re-added with h and d set 10 below
                        // and 10 above the chosen format's h; for 650,000 that is 649,990 and
                        // 650,010.
                        trackSelectionHelper.clearTrackSelections(0)
                        val parametersBuilder = DefaultTrackSelector.Parameters.Builder(context)
                        parametersBuilder.h = bestFormat.h - 10
                        parametersBuilder.d = bestFormat.h + 10
                        val bitrateParameters = parametersBuilder.f()
                        trackSelectionHelper.addTrackSelection(0, bitrateParameters)

                        // Each selection of every period becomes a StreamKey of period, group
                        // index and track index.
                        val keys = ArrayList<StreamKey>()
                        val selectedPeriodCount = trackSelectionHelper.periodCount
                        for (period in 0 until selectedPeriodCount) {
                            val trackSelections = trackSelectionHelper.getTrackSelections(period, 0)
                            for (trackSelection in trackSelections) {
                                val groupIndex = trackSelectionHelper.getTrackGroups(period).b(trackSelection.d())
                                val trackIndex = trackSelection.m()
                                keys.add(StreamKey(period, groupIndex, trackIndex))
                            }
                        }
                        keys
                    }

                // Written into a copy of the item; an empty list when no format was chosen.
                mediaItemBuilder.b(streamKeys)
                val downloadRequest = mediaItemBuilder.a()

                // The executor runs each command on the calling thread, and the downloader uses
                // the same cache factory as cached loads.
                cacheTask = HlsDownloader(
                    downloadRequest,
                    mediaSourceFactoryBuilder
                ) { command ->
                    command.run()
                }

                // Caching starts with restart count 0, and the helper is released only after the
                // downloader is set up.
                startCaching(0)

                // Release the helper's media preparer
                trackSelectionHelper.release()
            }

            override fun onPrepareError(trackSelectionHelper: DownloadHelper, e: IOException) {
                trackSelectionHelper.release()
                if (attempt < 5) prepareSource(source, attempt + 1)
            }
        }
        helper.prepare(callback)
    }

    /**
     * Runs cacheTask's a with null in a coroutine from getCoroutineScope(context). An IOException
     * starts another run while restartCount is below 5, so up to six runs; any other exception
     * ends caching silently. It returns at once when cacheTask is null.
     */
    private fun startCaching(restartCount: Int) {
        if (cacheTask == null) return

        getCoroutineScope(context)
            .launch {
                runCatching<Unit> {
                    try {
                        // cacheTask is read again inside the coroutine, so a cancelCaching between
                        // launch and here makes this a no-op.
                        cacheTask?.a(null)
                    } catch (e: Exception) {
                        if (e is IOException && restartCount < 5) {
                            startCaching(
                                restartCount = restartCount + 1
                            )
                        }
                    }
                }
            }
    }

    /**
     * Clears the field after cancelling, so startCaching and its restarts find nothing to run.
     */
    private fun cancelCaching() {
        cacheTask?.cancel()
        cacheTask = null
    }

    /**
     * Set only in onPrepared; cancelled by setSource, load, onPause and onDestroy.
     */
    private var cacheTask: Downloader? = null

    /*
     * KinomsTabView: the player under the names the card screen and the full-screen player's
     * component use. Each one hands on to the player operation of the same meaning (see
     * PlayerHandleNames, where the screens set the same callbacks on a PlayerHandle).
     */

    override fun setErrorCallback(callback: (Throwable?) -> Unit) = setOnError(callback)

    override fun restoreBundle(bundle: Bundle?) = restoreState(bundle)

    /** Called when the stream has played to its end. */
    override fun setOnRefresh(handler: () -> Unit) = setOnEnded(handler)

    /** Told true while the player buffers and false once it plays on. */
    override fun setOnSelectionChanged(observer: (Boolean) -> Unit) = setOnBufferingChanged(observer)

    /** Called once per load, when the player first becomes ready. */
    override fun setOnDismiss(callback: () -> Unit) = setOnReady(callback)

    /** Mutes the player: the card screen's inline moments play silent. */
    override fun setLoading(isLoading: Boolean) = setMuted(isLoading)

    /** Shows or hides the subtitles. */
    override fun setEnabled(isEnabled: Boolean) = setSubtitlesEnabled(isEnabled)

    /** The state read back by [restoreState]. */
    override fun saveState(): Bundle = getBundle()

    /** The speed menu's choice: [speed] times the regular speed. */
    override fun setPlaybackSpeed(speed: Float) = requireExoPlayer2().setPlaybackSpeed(speed)

    /*
     * No caller uses the members below, and their names don't settle which of the player's
     * operations (or track kinds) they stand for, so none is guessed.
     */

    override fun setAdapterCallback(callback: TextFormatter?) = unsettled("setAdapterCallback")

    override fun setListener(listener: TrackListener?) = unsettled("setListener")

    override fun getActiveItem(): MediaTrack = unsettled("getActiveItem")

    override fun getSelected(): MediaTrack = unsettled("getSelected")

    override fun select(selectedItem: MediaTrack) = unsettled("select")

    override fun getTracks(): List<MediaTrack> = unsettled("getTracks")

    override fun getAll(): List<MediaTrack> = unsettled("getAll")

    override fun clearAll() = unsettled("clearAll")

    override fun reload() = unsettled("reload")

    /**
     * Every unsettled member ends here; the Nothing return type lets it stand for any result type,
     * and the message names the member.
     */
    private fun unsettled(member: String): Nothing =
        throw UnsupportedOperationException("KinomsTabView.$member: no caller settles what it does")

    /**
     * getBundle and restoreState share these keys; renaming one makes bundles saved earlier read
     * that entry as its Bundle default.
     */
    private companion object {
        const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters_key"
        const val KEY_PLAY_WHEN_READY = "play_when_ready_key"
        const val KEY_CURRENT_WINDOW_INDEX = "current_window_index_key"
        const val KEY_CONTENT_POSITION = "content_position_key"
        const val KEY_PLAY_SPEED = "play_speed_key"
        const val KEY_IS_MUTE = "is_mute_key"
    }
}
