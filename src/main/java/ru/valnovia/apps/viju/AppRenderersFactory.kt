package ru.valnovia.apps.viju

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory

/**
 * The player's renderers (ExoPlayer's defaults). [listeners] answers the player's current
 * progress observers each time it is read.
 */
class AppRenderersFactory(
    context: Context,
    val listeners: () -> List<PlayerCallback>
) : DefaultRenderersFactory(context)
