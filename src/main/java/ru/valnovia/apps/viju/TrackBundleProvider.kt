package ru.valnovia.apps.viju

import android.os.Bundle
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * The tracks the player's track selector has mapped to its renderers (TrackItemMapper builds a
 * track's selection from them); null until the selector has mapped a stream.
 */
class TrackBundleProvider(private val trackSelector: MappingTrackSelector) {
    val source: MappingTrackSelector.MappedTrackInfo?
        get() = trackSelector.currentMappedTrackInfo
}

/**
 * A video track under the names TrackItemMapper gives its fields: [tag] is the language,
 * [roleFlags] the value kept as the track's index (the format's height), [trackSelection] the
 * selection that plays it.
 */
fun LanguageTrack(name: String, tag: String, isSelected: Boolean, roleFlags: Int, trackSelection: Bundle?): LanguageTrack =
    LanguageTrack(_name = name, _language = tag, isDefault = isSelected, index = roleFlags, extra = trackSelection)

/** A track under the names TrackItemMapper gives its fields ([tag] is the language). */
fun MediaTrack(name: String, tag: String, isSelected: Boolean, trackSelection: Bundle?): MediaTrack =
    MediaTrack(name = name, language = tag, isDefault = isSelected, payload = trackSelection)
