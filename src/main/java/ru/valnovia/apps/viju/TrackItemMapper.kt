/*
 * Maps a player Format to a track model for a single track type. The name comes from the
 * TrackNameProvider, and a bundled track selection is attached when a source is available.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.TrackNameProvider

class TrackItemMapper(
    private val trackType: Int,
    private val trackNameProvider: TrackNameProvider,
    private val trackBundleProvider: TrackBundleProvider
) : (Format) -> MediaTrack {
    override fun invoke(raw: Format): MediaTrack {
        // Type 2 gives a LanguageTrack that also keeps raw.r as roleFlags. Every other type gives
        // a plain MediaTrack. In both cases a null raw.c becomes an empty tag, and the track
        // starts out unselected.
        return when(trackType) {
            2 -> LanguageTrack(
                name = trackNameProvider.getTrackName(raw),
                tag = raw.c ?: "",
                isSelected = false,
                roleFlags = raw.r,
                trackSelection = trackBundleProvider.source?.let {
                    // If source is null the selection is null. Otherwise the selection built for
                    // this format and type is converted with toBundle.
                    TrackSelectionHelper.createTrackSelection(
                        it,
                        raw,
                        trackType,
                    )
                }?.toBundle(),
            )
            else -> MediaTrack(
                trackNameProvider.getTrackName(raw),
                raw.c ?: "",
                isSelected = false,
                trackBundleProvider.source?.let {
                    TrackSelectionHelper.createTrackSelection(
                        it,
                        raw,
                        trackType,
                    )
                }?.toBundle(),
            )
        }
    }
}
