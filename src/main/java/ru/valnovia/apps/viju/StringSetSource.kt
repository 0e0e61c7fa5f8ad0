package ru.valnovia.apps.viju

/**
 * A descriptor that keeps the set of its element names.
 */
interface StringSetSource {
    val tags: Set<String>
}

/**
 * The names of the descriptor's elements, as a set.
 */
fun elementNameSet(descriptor: ElementDescriptor): Set<String> =
    (descriptor as? StringSetSource)?.tags
        ?: (0 until descriptor.elementsCount).mapTo(HashSet(descriptor.elementsCount)) { descriptor.getElementName(it) }
