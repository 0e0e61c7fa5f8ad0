package ru.valnovia.apps.viju

interface Channels<T> : vw1<T> {
    /**
     * Every implementer must supply sources, because only sinks has a default.
     */
    val sources: Array<vw1<*>>

    /** Empty unless overridden. */
    val sinks: Array<vw1<*>> get() = EmptyArrays.EMPTY
}
