package ru.valnovia.apps.viju

/** Hands out an instance when asked, so the dependency is resolved late. */
fun interface InstanceProvider<T> {
    fun get(): T
}
