/*
 * A contract for fetching one page of video content. Both page and size may be null.
 */
package ru.valnovia.apps.viju

interface PageSource {
    fun fetchPage(page: Int?, size: Int?): SuspendingSource<List<VideoContent>>
}
