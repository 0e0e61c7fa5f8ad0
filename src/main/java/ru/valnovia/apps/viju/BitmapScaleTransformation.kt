/*
 * Scales a bitmap so its width, or its height when scaleByHeight is set, becomes scale times the
 * requested output size, keeping the aspect ratio. It works as a CompositeTransformation:
 * updateDiskCacheKey feeds both settings into the cache digest, contains matches another instance
 * with the same settings, and transform does the resize.
 */
package ru.valnovia.apps.viju

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Scales a bitmap so that its width (or its height, if [scaleByHeight]) becomes
 * [scale] times the requested width (or height), keeping the aspect ratio.
 */
class BitmapScaleTransformation(val scale: Float, val scaleByHeight: Boolean) :
    CompositeTransformation<Any?> {

    override fun updateDiskCacheKey(digest: MessageDigest) {
        // Four bytes for the float and one for the flag, so instances that differ in scale or axis
        // give different digests.
        val dataLength = Float.SIZE_BYTES + Byte.SIZE_BYTES
        digest.update(
            ByteBuffer.allocate(dataLength)
                .putFloat(scale)
                .put(if (scaleByHeight) 1.toByte() else 0.toByte())
                .array()
        )
    }

    /**
     * True only for another BitmapScaleTransformation with equal scale and equal flag.
     */
    override fun contains(otherTransformation: Transformation<Any?>): Boolean {
        return otherTransformation is BitmapScaleTransformation &&
                otherTransformation.scale == scale &&
                otherTransformation.scaleByHeight == scaleByHeight
    }

    override val size: Int get() = scale.hashCode()

    override fun transform(image: Any?, outWidth: Int, outHeight: Int): Any? {
        val bitmap = image as Bitmap
        // One factor is applied to both sides; for example, scale 0.5, outWidth 400 and a 1000x500
        // bitmap give 0.5*400/1000 = 0.2, so the result is 200x100.
        val factor = if (scaleByHeight) (scale * outHeight / (bitmap.height)) else (scale * outWidth / bitmap.width)
        val newHeight = (bitmap.height * factor).toInt()
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt(), newHeight, false)
    }
}
