package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

fun interface ContentListProvider {
    /**
     * Emits the list of contents for the series, possibly more than once.
     */
    fun loadContents(seriesId: Int): Flow<List<VideoContent>>
}
