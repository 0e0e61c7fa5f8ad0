package ru.valnovia.apps.viju

import com.google.android.exoplayer2.upstream.cache.Cache

/** Hands the player its media cache (ComponentProvider passes the CacheProvider). */
typealias DataSourceFactoryProvider = CacheProvider

/** The media cache that the provider keeps. */
fun CacheProvider.get(): Cache = resolve() as Cache
