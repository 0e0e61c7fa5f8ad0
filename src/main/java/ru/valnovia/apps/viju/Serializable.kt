package ru.valnovia.apps.viju

/** The library's @Serializable, for model classes that import it from this package. */
typealias Serializable = kotlinx.serialization.Serializable
