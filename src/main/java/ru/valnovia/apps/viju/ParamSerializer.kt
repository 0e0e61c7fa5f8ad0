/*
 * Contract for reading a value of type T from a Decoder, described by an ElementDescriptor.
 */
package ru.valnovia.apps.viju

interface ParamSerializer<T> {
    val descriptor: ElementDescriptor
    fun deserialize(decoder: Decoder): T
}
