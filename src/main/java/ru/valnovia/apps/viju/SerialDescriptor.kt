package ru.valnovia.apps.viju

/** The library descriptor interface, under the name the project's serializers use. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
