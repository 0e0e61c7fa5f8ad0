package ru.valnovia.apps.viju

/** The library's kind of a descriptor (primitive, class, list, ...). */
typealias DescriptorKind = kotlinx.serialization.descriptors.SerialKind
