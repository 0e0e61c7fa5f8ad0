package ru.valnovia.apps.viju

/** The annotations of the object this serializer stands for: those of its descriptor. */
internal val ObjectSerializer<*>.annotations: List<Annotation> get() = descriptor.annotations
