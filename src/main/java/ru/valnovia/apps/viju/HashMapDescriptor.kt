/*
 * Map descriptor named kotlin.collections.HashMap, built from the given key and value element
 * descriptors.
 */
package ru.valnovia.apps.viju

internal class HashMapDescriptor(
    keyDesc: ElementDescriptor,
    valueDesc: ElementDescriptor
) : MapLikeDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc)
