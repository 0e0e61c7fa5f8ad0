package ru.valnovia.apps.viju

object TrackSelectionHelper {

    fun createTrackSelection(mappedTrackInfo: f92.a, format: r71, trackType: Int): lm0.f? {
        var groupIndex: Int? = null
        var trackIndex: Int? = null

        val trackGroups = mappedTrackInfo.d[findRenderIndex(mappedTrackInfo, trackType)]
        for (group in 0 until trackGroups.a) {
            val trackGroup = trackGroups.a(group)
            for (track in 0 until trackGroup.a) {
                // Remember the group and track that hold the requested format
                if (trackGroup.c[track] == format) {
                    // Later matches overwrite earlier ones, so the last matching group and track
                    // win.
                    groupIndex = group
                    trackIndex = track
                }
            }
        }

        return if (groupIndex != null && trackIndex != null)
            // The selection holds just that one track.
            lm0.f(groupIndex, intArrayOf(trackIndex), 0)
        else
            null
    }

    fun findRenderIndex(mappedTrackInfo: f92.a, trackType: Int): Int {
        // Int.MIN_VALUE means no renderer has the requested track type.
        var rendererIndex = Int.MIN_VALUE
        val rendererCount = mappedTrackInfo.a
        for (index in 0 until rendererCount) {
            if (mappedTrackInfo.c[index] == trackType) {
                // If several renderers match, the last one wins.
                rendererIndex = index
            }
        }
        return rendererIndex
    }

}
