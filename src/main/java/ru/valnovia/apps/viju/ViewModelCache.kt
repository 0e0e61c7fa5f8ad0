/*
 * Keeps one component per key, building it on first request and reusing it until removed.
 */
package ru.valnovia.apps.viju

class ViewModelCache<T : ScopedComponent>(
    private val factory: (ScopeArguments) -> T
) : CachedProvider<T> {

    private val cache = mutableMapOf<String, T>()

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun getOrCreate(key: String, args: ScopeArguments): T {
        // Args are used only on a miss; later calls get the cached instance regardless of args.
        var instance = cache[key]
        if (instance == null) {
            instance = factory(args)
            cache[key] = instance
        }
        return instance
    }
}
