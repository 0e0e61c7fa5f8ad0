package ru.valnovia.apps.viju

/** The library structure decoder, under the name the project's serializers use. */
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
