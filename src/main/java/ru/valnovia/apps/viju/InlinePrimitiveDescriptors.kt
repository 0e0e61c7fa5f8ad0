package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

/**
 * The descriptor of an inline class that is encoded as the given primitive.
 */
fun inlinePrimitiveDescriptor(name: String, primitiveSerializer: KSerializer<*>): SerialDescriptor =
    InlinePrimitiveDescriptor(name, primitiveSerializer)
