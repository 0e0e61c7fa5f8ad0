package ru.valnovia.apps.viju

/** The library's @SerialName, for model classes that import it from this package. */
typealias SerialName = kotlinx.serialization.SerialName
