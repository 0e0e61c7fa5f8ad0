package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/** The watching item as the screens show it (ContentMappersKt.toWatchingDto, live by default). */
fun WatchingItem.toWatchingDto(): UiWatchingItem = ContentMappersKt.`toWatchingDto$default`(this, true, 1)
