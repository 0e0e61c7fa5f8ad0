package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

interface ContentListProvider {
    /**
     * Emits the list of contents for the series, possibly more than once.
     */
    fun loadContents(seriesId: Int): Flow<List<VideoContent>>

    /**
     * The contents [contentIds] as the main page plays them, at most [limit]; [shuffled] mixes
     * their order.
     */
    suspend fun getContentList(contentIds: List<String>, shuffled: Boolean, limit: Int): List<ProgramContent>
}
