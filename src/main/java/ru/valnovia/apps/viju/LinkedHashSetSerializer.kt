/*
 * A list-like serial descriptor whose serial name marks the collection as a LinkedHashSet.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashSetSerializer(elementDesc: SerialDescriptor) :
    ArrayLikeDescriptor(elementDesc) {
    override val serialName: String = "kotlin.collections.LinkedHashSet"
}
