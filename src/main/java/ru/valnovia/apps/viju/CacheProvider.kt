package ru.valnovia.apps.viju

/**
 * Hands out the player's media cache; MemoryCacheProvider builds it on the first resolve.
 */
interface CacheProvider {
    fun resolve(): Any
}
