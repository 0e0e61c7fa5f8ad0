package ru.valnovia.apps.viju

/** Kotlin's lazy value that runs [initializer] once, under a lock. */
fun <T> SynchronizedLazyImpl(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/** Kotlin's lazy value whose [initializer] may run on several threads at once; the first value is kept. */
fun <T> SafeLazy(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

/** Kotlin's lazy value with no locking, for use from one thread. */
fun <T> UnsafeLazyImpl(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
