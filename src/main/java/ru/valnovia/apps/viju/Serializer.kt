package ru.valnovia.apps.viju

/** The library's reading strategy, under the name the serialization copies of this package use. */
typealias Serializer<T> = kotlinx.serialization.DeserializationStrategy<T>
