package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/**
 * Context helpers under the names Java callers use.
 */
object ContextExtensions {
    /**
     * The colour of resource [id] in [theme]; bit 1 of [defaults] set means the default theme
     * (none).
     */
    @JvmStatic
    fun color(context: Context, id: Int, theme: Resources.Theme?, defaults: Int): Int =
        ResourcesCompat.getColor(context.resources, id, if (defaults and 2 != 0) null else theme)
}
