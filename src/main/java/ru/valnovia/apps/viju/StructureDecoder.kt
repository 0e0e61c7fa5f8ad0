package ru.valnovia.apps.viju

/** The library structure decoder (what beginStructure returns), under a second project name. */
typealias StructureDecoder = kotlinx.serialization.encoding.CompositeDecoder
