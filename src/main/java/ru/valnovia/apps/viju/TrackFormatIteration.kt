package ru.valnovia.apps.viju

/**
 * Visits every format of every group, groups in order and formats in order within each group.
 */
inline fun ig4.forEachTrackFormat(action: (r71) -> Unit) {
    forEachGroup { group ->
        group.forEachFormat(action)
    }
}

/** The index of the renderer that plays tracks of [type] (see TrackSelectionHelper.findRenderIndex). */
fun MappingTrackSelectorInfo.getRenderIndex(type: Int): Int =
    TrackSelectionHelper.findRenderIndex(this, type)

/** The override that selects just [format] among the tracks of [type], or null if none holds it. */
fun MappingTrackSelectorInfo.findSelectionOverride(format: r71, type: Int) =
    TrackSelectionHelper.createTrackSelection(this, format, type)

typealias MappingTrackSelectorInfo = com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
