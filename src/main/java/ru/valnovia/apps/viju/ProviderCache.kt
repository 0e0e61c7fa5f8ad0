/*
 * Process-wide concurrent map from string keys to cached providers.
 */
package ru.valnovia.apps.viju

import java.util.concurrent.ConcurrentHashMap

object ProviderCache {
    @JvmField
    val providers = ConcurrentHashMap<String, CachedProvider<*>>()
}
