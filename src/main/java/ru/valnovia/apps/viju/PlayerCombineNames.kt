package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Serial

/*
 * The names LoadNetworkDataCombiner gives the serial it adds to what the player loaded.
 */

/** The serial as the player keeps it (its seasons give the episode that plays next). */
fun Serial.toPlayerItem(): UiSerial = toDetailsDefault()

/** What was loaded, with [nextItem] as the serial the next episode is taken from. */
fun FullScreenVideoPlayerCombine.copy(
    streamManifest: StreamManifest2?,
    watchingItem: UiWatchingItem?,
    nextItem: UiSerial?,
): FullScreenVideoPlayerCombine = copy(streamManifest = streamManifest, watchingItem = watchingItem, serial = nextItem)
