/*
 * Declares paged loading of one profile's watching items, where limit and offset may be null.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

interface WatchingItemsSource {

    fun loadWatchingItems(profileId: String, limit: Int?, offset: Int?): r51<List<WatchingItem>>

}
