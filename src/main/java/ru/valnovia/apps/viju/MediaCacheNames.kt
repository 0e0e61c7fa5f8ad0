package ru.valnovia.apps.viju

/*
 * The player's media cache (exoplayer's cache API) under the names the cache provider uses.
 */

/** Evicts the least recently used spans once the cache holds more than its byte limit. */
typealias MemoryLimit = com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor

/** The database that keeps the cache's index. */
typealias CacheSizer = com.google.android.exoplayer2.database.StandaloneDatabaseProvider

/** The media cache in a directory, with its evictor and index database. */
typealias CacheStore = com.google.android.exoplayer2.upstream.cache.SimpleCache
