/*
 * List-like serial descriptor whose serial name is kotlin.collections.ArrayList.
 */
package ru.valnovia.apps.viju

internal class ArrayListSerializer(elementDesc: SerialDescriptor) :
    ListLikeDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
