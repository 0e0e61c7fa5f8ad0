package ru.valnovia.apps.viju

/**
 * Keeps one instance per key: created from the arguments on the first request for a key and
 * handed out again until the key is removed.
 */
interface CachedProvider<T> {
    fun remove(key: String)

    fun getOrCreate(key: String, args: ScopeArguments): T
}
