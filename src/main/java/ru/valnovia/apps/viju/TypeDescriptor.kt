package ru.valnovia.apps.viju

/** Element type of the shared empty serializer array (EmptyArrays.EMPTY): any vw1 serializer. */
typealias TypeDescriptor = vw1<*>
