/*
 * Builds an ExoPlayer track override for a given Format: findRenderIndex picks the renderer of the
 * requested track type, and createTrackSelection scans that renderer's groups for a track whose
 * format equals the given one. When several renderers or tracks match, the last one scanned wins
 * because later matches overwrite earlier ones.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.Format

object TrackSelectionHelper {

    fun createTrackSelection(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, format: Format, trackType: Int): DefaultTrackSelector.SelectionOverride? {
        var groupIndex: Int? = null
        var trackIndex: Int? = null

        val trackGroups = mappedTrackInfo.d[findRenderIndex(mappedTrackInfo, trackType)]
        for (group in 0 until trackGroups.a) {
            val trackGroup = trackGroups.a(group)
            for (track in 0 until trackGroup.a) {
                // Remember the group and track that hold the requested format
                if (trackGroup.c[track] == format) {
                    groupIndex = group
                    trackIndex = track
                }
            }
        }

        // Both indices are set together, so null here means no track held the format.
        return if (groupIndex != null && trackIndex != null)
            DefaultTrackSelector.SelectionOverride(groupIndex, intArrayOf(trackIndex), 0)
        else
            null
    }

    fun findRenderIndex(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, trackType: Int): Int {
        // Int.MIN_VALUE is returned when no renderer has the requested type.
        var rendererIndex = Int.MIN_VALUE
        val rendererCount = mappedTrackInfo.a
        for (index in 0 until rendererCount) {
            if (mappedTrackInfo.c[index] == trackType) {
                rendererIndex = index
            }
        }
        return rendererIndex
    }

}
