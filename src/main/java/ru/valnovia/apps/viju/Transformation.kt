package ru.valnovia.apps.viju

import java.security.MessageDigest

/**
 * Whatever changes the output should be written into the digest used for the disk cache key.
 */
interface Transformation<T> {
    fun transform(resource: T, outWidth: Int, outHeight: Int): T
    fun updateDiskCacheKey(messageDigest: MessageDigest)
}
