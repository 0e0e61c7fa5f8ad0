/*
 * Base for named entries that report a length; id defaults to -1, and toString returns the name.
 */
package ru.valnovia.apps.viju

abstract class NamedCacheEntry(val name: String,val active: Boolean = true) {
     abstract fun getLength(): Long

    private var owner: CacheOwner? = null
    var id: Long = -1L

   override fun toString(): String = name
}
