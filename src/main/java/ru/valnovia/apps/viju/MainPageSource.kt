/*
 * Declares paged loading of main pages using an offset and limit.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage

interface MainPageSource {

    fun loadMainPages(
        offset: Int,
        limit: Int
    ): SuspendingSource<List<MainPage>>

}
