package ru.valnovia.apps.viju

/** The library encoder, under the name the project's serializers use. */
typealias Encoder = kotlinx.serialization.encoding.Encoder
