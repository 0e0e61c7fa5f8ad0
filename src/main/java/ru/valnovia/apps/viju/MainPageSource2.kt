/*
 * Fetches main pages from the API for a page number and page size, applying performOn with
 * scheduler.secondary.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage

class MainPageSource2(
    val api: ContentRepository3,
    val scheduler: DualSource
) : MainPageSource {
    override fun loadMainPages(page: Int, pageSize: Int): SuspendingSource<List<MainPage>> =
        api.getMainPages(page, pageSize)
            .performOn(scheduler.secondary)
}
