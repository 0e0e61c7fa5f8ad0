package ru.valnovia.apps.viju

import java.security.MessageDigest

/**
 * Whatever changes the output should be written into the digest used for the disk cache key.
 */
interface Transformation<T> {
    fun transform(resource: T, outWidth: Int, outHeight: Int): T
    fun updateDiskCacheKey(messageDigest: MessageDigest)

    companion object {
        /**
         * Leaves the resource as it is (an image request with it applies no transformation).
         */
        val NONE: Transformation<Any?> = object : Transformation<Any?> {
            override fun transform(resource: Any?, outWidth: Int, outHeight: Int): Any? = resource
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
        }
    }
}
