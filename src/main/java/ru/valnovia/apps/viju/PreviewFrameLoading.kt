package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.github.rubensousa.previewseekbar.PreviewLoader
import java.nio.charset.Charset
import java.security.MessageDigest

/*
 * Loading of the time bar's preview frames (FrameAnimationListener): each frame is a region of a
 * sprite image.
 */

/**
 * A time bar's preview loader told the position the bar is scrubbed to ([onProgressChanged]: the
 * position and the bar's maximum, in milliseconds).
 */
interface PreviewFrameLoader : PreviewLoader {
    fun onProgressChanged(frame: Long, total: Long)

    override fun loadPreview(currentPosition: Long, max: Long) = onProgressChanged(currentPosition, max)
}

/**
 * Starts image loads for a view, on Glide: a load started here ends with the view.
 */
class AppImageLoader {
    fun request(view: ImageView): RequestManager = Glide.with(view)
}

/**
 * Loads the image at [width] x [height]; Int.MIN_VALUE (Glide's SIZE_ORIGINAL) keeps its own size.
 */
fun <T> RequestBuilder<T>.resize(width: Int, height: Int): RequestBuilder<T> = override(width, height)

/**
 * Cuts the rectangle at [left], [top] of [width] x [height] pixels out of the image (a frame of a
 * sprite). A rectangle reaching past the image is cut at its edges.
 */
class RegionCrop(
    private val left: Int,
    private val top: Int,
    private val width: Int,
    private val height: Int,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val region = Rect(left, top, left + width, top + height)
        if (!region.intersect(0, 0, toTransform.width, toTransform.height)) return toTransform
        return Bitmap.createBitmap(toTransform, region.left, region.top, region.width(), region.height())
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID($left,$top,$width,$height)".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is RegionCrop && other.left == left && other.top == top && other.width == width && other.height == height

    override fun hashCode(): Int = listOf(ID, left, top, width, height).hashCode()

    private companion object {
        const val ID = "ru.valnovia.apps.viju.RegionCrop"
    }
}
