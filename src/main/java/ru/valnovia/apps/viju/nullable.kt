package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.nullable as libraryNullable

/** [serializer] extended to null values. */
fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.libraryNullable
