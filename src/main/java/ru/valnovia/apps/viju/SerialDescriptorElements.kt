package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

/*
 * A serial descriptor's elements as a list of their names, as ReverseIndexIterator reads them.
 */

/** The number of the descriptor's elements. */
val SerialDescriptor.size: Int
    get() = elementsCount

/** The name of the element at [index]. */
fun SerialDescriptor.get(index: Int): String = getElementName(index)
