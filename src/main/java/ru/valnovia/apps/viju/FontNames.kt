package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.TypefaceCompatUtil
import java.io.File

/** One font of a family: its [weight] (400 regular, 700 bold) and whether it is [italic]. */
class FontVariant(
    @JvmField val weight: Int,
    @JvmField val italic: Boolean,
)

/** Where fonts come from; a [FontEntry] is the cache entry of one family. */
object FontProvider {
    class FontEntry
}

/** Font file helpers of the library (androidx.core's TypefaceCompatUtil). */
object FontFileUtils {
    /** A new temporary file in the cache folder, or null if none can be made. */
    @JvmStatic
    fun getTempFile(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

    /** Copies the raw resource [id] into [file]; false if the copy fails. */
    @JvmStatic
    fun copyToFile(file: File, resources: Resources, id: Int): Boolean =
        TypefaceCompatUtil.copyToFile(file, resources, id)
}
