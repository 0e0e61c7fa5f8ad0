package ru.valnovia.apps.viju

/** A serial format (its serializers module): the library's [kotlinx.serialization.SerialFormat]. */
typealias yr3 = kotlinx.serialization.SerialFormat
