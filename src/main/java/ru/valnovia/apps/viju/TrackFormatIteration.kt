package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray

/**
 * Visits every format of every group, groups in order and formats in order within each group.
 */
inline fun TrackGroupArray.forEachTrackFormat(action: (Format) -> Unit) {
    forEachGroup { group ->
        group.forEachFormat(action)
    }
}

/** The index of the renderer that plays tracks of [type] (see TrackSelectionHelper.findRenderIndex). */
fun MappingTrackSelectorInfo.getRenderIndex(type: Int): Int =
    TrackSelectionHelper.findRenderIndex(this, type)

/** The override that selects just [format] among the tracks of [type], or null if none holds it. */
fun MappingTrackSelectorInfo.findSelectionOverride(format: Format, type: Int) =
    TrackSelectionHelper.createTrackSelection(this, format, type)

typealias MappingTrackSelectorInfo = com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
