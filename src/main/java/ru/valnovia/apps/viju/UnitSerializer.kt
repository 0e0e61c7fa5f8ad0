/*
 * Handles Unit by delegating its descriptor and both calls to an ObjectSerializer named
 * kotlin.Unit. Decoding discards the delegate's result and returns Unit.
 */
package ru.valnovia.apps.viju

internal object UnitSerializer : ScopedFlow<Unit> {
    private val delegate = ObjectSerializer("kotlin.Unit", Unit)
    override val descriptor: ElementDescriptor
        get() = delegate.descriptor
    override fun deserialize(decoder: Decoder) {
        delegate.deserialize(decoder)
    }
    override fun serialize(encoder: Encoder, value: Unit) = delegate.serialize(encoder, value)
}
