/*
 * Names an array descriptor by appending "Array" to the element's serial name, so "kotlin.Int"
 * gives "kotlin.IntArray".
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

class ArrayTypeDescriptor(primitive: SerialDescriptor) : ArrayLikeDescriptor(primitive) {

    private val arrayName: String = primitive.serialName + "Array"

    override val serialName: String get() = arrayName
}
