package ru.valnovia.apps.viju

/** The library serializer interface, under the name the bonus and main page models use. */
typealias Channels<T> = kotlinx.serialization.KSerializer<T>

interface PlainChannels<T> : vw1<T> {
    /**
     * Every implementer must supply sources, because only sinks has a default.
     */
    val sources: Array<vw1<*>>

    /** Empty unless overridden. */
    val sinks: Array<vw1<*>> get() = EmptyArrays.EMPTY
}
