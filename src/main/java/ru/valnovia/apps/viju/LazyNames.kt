package ru.valnovia.apps.viju

/**
 * kotlin.Lazy under the short name Java callers use.
 */
interface a12<out T> : Lazy<T>

/**
 * The synchronized lazy value that [f12.b] makes: the initializer runs once, on the first read.
 */
class w94<out T>(initializer: () -> T) : a12<T>, Lazy<T> by lazy(initializer)

/**
 * lazy(initializer) under the short names Java callers use.
 */
object f12 {
    @JvmStatic
    fun <T> b(initializer: () -> T): a12<T> = w94(initializer)
}
