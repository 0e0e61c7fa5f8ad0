/*
 * Maps each LazyThreadSafetyMode to its own Lazy implementation class; the overload without a mode
 * always uses SynchronizedLazyImpl.
 */
package ru.valnovia.apps.viju

object LazyFactory {

    @JvmStatic
    fun <T> lazy(
        lazyMode: LazyThreadSafetyMode,
        initializer: () -> T
    ): Lazy<T> = when (lazyMode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafeLazy(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> =
        SynchronizedLazyImpl(initializer)
}
