package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.util.concurrent.atomic.AtomicReference

/*
 * ExoPlayer 2.19.1 under the obfuscated names the player code (ExoPlayerDelegate, TrackIteration,
 * TrackSelectionHelper) uses. Each name hands on to the library's public API.
 */

/** Assertions: a = checkArgument. */
object db {
    fun a(expression: Boolean) = Assertions.checkArgument(expression)
}

object zv4 {
    fun n(): Handler = Util.createHandlerForCurrentOrMainLooper()

    fun G(uri: Uri, mimeType: String?): Int = Util.inferContentTypeForUriAndMimeType(uri, mimeType)
}

object p01 {
    /** Extracts nothing: the factory of a media source that never reads a progressive stream. */
    val A: ExtractorsFactory = ExtractorsFactory.EMPTY
}

/** Video renderer events that nobody listens to. */
class rq0 : VideoRendererEventListener

/** Audio renderer events that nobody listens to. */
class sq0 : AudioRendererEventListener

object qq0 {
    val a: TextOutput = TextOutput { }
}

object pq0 {
    val a: MetadataOutput = MetadataOutput { }
}

// Player
fun Player.f(): PlaybackParameters = playbackParameters
fun Player.d(parameters: PlaybackParameters) = setPlaybackParameters(parameters)
fun Player.T(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)
fun Player.F(): Boolean = playWhenReady
fun Player.y(mediaItemIndex: Int, positionMs: Long) = seekTo(mediaItemIndex, positionMs)
fun Player.A(positionMs: Long) = seekTo(positionMs)
fun Player.B(): Boolean = isPlaying
fun Player.g(volume: Float) = setVolume(volume)
fun Player.s0(): Long = duration
fun Player.x(): Long = currentPosition
fun Player.Q(): Int = currentMediaItemIndex
fun Player.U(): Long = contentPosition
fun Player.c0(repeatMode: Int) = setRepeatMode(repeatMode)
fun Player.a() = pause()
fun Player.e() = play()
fun Player.z() = stop()
fun Player.c() = prepare()
fun Player.G() = clearMediaItems()
fun Player.r0(mediaItems: List<MediaItem>) = setMediaItems(mediaItems)
fun Player.O(listener: Player.Listener) = addListener(listener)

/** The selections of the player's renderers; only an ExoPlayer keeps them. */
fun Player.o0(): TrackSelectionArray = (this as ExoPlayer).currentTrackSelections

val PlaybackParameters.a: Float get() = speed
val PlaybackParameters.b: Float get() = pitch

// ExoPlayer
fun ExoPlayer.h(videoScalingMode: Int) = setVideoScalingMode(videoScalingMode)
fun ExoPlayer.i(mediaSources: List<MediaSource>) = setMediaSources(mediaSources)
val ExoPlayer.r: AnalyticsCollector get() = analyticsCollector
fun AnalyticsCollector.w0(listener: AnalyticsListener) = addListener(listener)

// Track selection
val TrackSelectionArray.a: Array<TrackSelection?> get() = Array(length) { get(it) }
fun TrackSelection.i(index: Int): Format = getFormat(index)
fun TrackSelection.d(): TrackGroup = trackGroup
fun ExoTrackSelection.m(): Int = selectedIndexInTrackGroup

/** The selector's mapped track info, null until a selection was made. */
val DefaultTrackSelector.c: MappingTrackSelector.MappedTrackInfo? get() = currentMappedTrackInfo

/** A holder of the current parameters; get() answers them as they are now. */
val DefaultTrackSelector.e: AtomicReference<DefaultTrackSelector.Parameters> get() = AtomicReference(parameters)
fun DefaultTrackSelector.j(parameters: DefaultTrackSelector.Parameters) = setParameters(parameters)
fun DefaultTrackSelector.k(parameters: DefaultTrackSelector.Parameters) = setParameters(parameters)

fun DefaultTrackSelector.Parameters.b(): DefaultTrackSelector.Parameters.Builder = buildUpon()
fun DefaultTrackSelector.Parameters.Builder.f(): DefaultTrackSelector.Parameters = build()
fun DefaultTrackSelector.Parameters.Builder.h(
    rendererIndex: Int,
    groups: TrackGroupArray,
    override: DefaultTrackSelector.SelectionOverride?
): DefaultTrackSelector.Parameters.Builder = setSelectionOverride(rendererIndex, groups, override)

/** The lowest video bitrate the parameters allow. */
var DefaultTrackSelector.Parameters.Builder.h: Int
    get() = build().minVideoBitrate
    set(value) {
        setMinVideoBitrate(value)
    }

/** The highest video bitrate the parameters allow. */
var DefaultTrackSelector.Parameters.Builder.d: Int
    get() = build().maxVideoBitrate
    set(value) {
        setMaxVideoBitrate(value)
    }

// Mapped track info: a = renderer count, c = renderer types, d = the renderers' track groups
val MappingTrackSelector.MappedTrackInfo.a: Int get() = rendererCount
val MappingTrackSelector.MappedTrackInfo.c: IntArray get() = IntArray(rendererCount) { getRendererType(it) }
val MappingTrackSelector.MappedTrackInfo.d: Array<TrackGroupArray> get() = Array(rendererCount) { getTrackGroups(it) }

// Track groups
val TrackGroupArray.a: Int get() = length
fun TrackGroupArray.a(index: Int): TrackGroup = get(index)
fun TrackGroupArray.b(group: TrackGroup): Int = indexOf(group)
val TrackGroup.a: Int get() = length
val TrackGroup.c: Array<Format> get() = Array(length) { getFormat(it) }

// Format: c = language, h = bitrate, l = sample mime type, r = height
val Format.c: String? get() = language
val Format.h: Int get() = bitrate
val Format.l: String? get() = sampleMimeType
val Format.r: Int get() = height

// Media items and sources
val MediaItem.b: MediaItem.LocalConfiguration? get() = localConfiguration
fun MediaItem.a(): MediaItem.Builder = buildUpon()
fun MediaItem.Builder.b(streamKeys: List<StreamKey>): MediaItem.Builder = setStreamKeys(streamKeys)
fun MediaItem.Builder.a(): MediaItem = build()
val MediaItem.LocalConfiguration?.a: Uri get() = requireNotNull(this).uri
val MediaItem.LocalConfiguration?.b: String? get() = requireNotNull(this).mimeType

fun DefaultMediaSourceFactory.c(mediaItem: MediaItem): MediaSource = createMediaSource(mediaItem)
/** Sets the DRM session manager provider; null keeps the factory's default one. */
fun DefaultMediaSourceFactory.e(provider: DrmSessionManagerProvider?): DefaultMediaSourceFactory =
    if (provider != null) setDrmSessionManagerProvider(provider) else this

// Renderers
fun RenderersFactory.a(
    eventHandler: Handler,
    videoListener: VideoRendererEventListener,
    audioListener: AudioRendererEventListener,
    textOutput: TextOutput,
    metadataOutput: MetadataOutput
): Array<Renderer> = createRenderers(eventHandler, videoListener, audioListener, textOutput, metadataOutput)

fun Renderer.m(): RendererCapabilities = capabilities

/** The meter's current estimate in bits per second. */
val DefaultBandwidthMeter.l: Long get() = bitrateEstimate

/** Downloads the request into the cache, reporting progress to [listener] when given. */
fun Downloader.a(listener: Downloader.ProgressListener?) = download(listener)
