/*
 * Adapts a Transformation<Bitmap> to Glide's BitmapTransformation by passing the cache key and the
 * transform to the wrapped object. Equality and hashing also go to the wrapped object, so Glide
 * can treat wrappers of equal transformations as the same key.
 */
package ru.valnovia.apps.viju

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import ru.valnovia.apps.viju.CompositeTransformation as ListItem

class GlideBitmapTransformationWrapper(private val transformation: Transformation<Bitmap>) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        transformation.updateDiskCacheKey(messageDigest)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return transformation.transform(toTransform, outWidth, outHeight)
    }

    override fun equals(other: Any?): Boolean {
        // other that is null or not a wrapper is never equal.
        val b = (other as? GlideBitmapTransformationWrapper)?.transformation ?: return false
        // When the other wrapper holds a ListItem (CompositeTransformation), its isSameAs decides;
        // otherwise plain equals is used.
        return if (b is ListItem) b.isSameAs(transformation) else transformation == b
    }

    override fun hashCode(): Int {
        val b = transformation
        // Uses keyHashCode for a ListItem and hashCode otherwise, the same split that equals
        // makes.
        return if (b is ListItem) b.keyHashCode() else b.hashCode()
    }
}
