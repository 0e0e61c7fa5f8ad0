package ru.valnovia.apps.viju

/** The library serializer interface, under the name the project's serializers use. */
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
