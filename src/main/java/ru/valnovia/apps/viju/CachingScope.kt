package ru.valnovia.apps.viju

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** One scope for the whole process: caching runs on the IO threads and outlives any screen. */
private val cachingScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * The scope that the player's background work (stream caching) runs in. It is the same for
 * every context, so the work is not tied to a screen.
 */
@Suppress("UNUSED_PARAMETER")
fun getCoroutineScope(context: Context): CoroutineScope = cachingScope
