package ru.valnovia.apps.viju

/**
 * The registry entry seen from the screens' side.
 */
typealias ComponentFactory<T> = ViewModelCache<T>

/**
 * The component of the screen with this tag, built from args on the first request.
 */
fun <T> CachedProvider<out T>.get(tag: String, args: ScopeArguments): T = getOrCreate(tag, args)
