package ru.valnovia.apps.viju

/**
 * A mutable slot for one value that a lambda or collector writes and its creator reads afterwards
 * (the flow terminal operators keep the collected value here).
 */
class ValueHolder<T>(@JvmField var value: T)
