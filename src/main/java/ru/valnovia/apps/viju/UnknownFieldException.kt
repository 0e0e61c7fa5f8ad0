package ru.valnovia.apps.viju

import kotlinx.serialization.SerializationException

/** Thrown by a serializer for an element index its class does not have. */
class UnknownFieldException(message: String?) : SerializationException(message) {
    constructor(index: Int) : this("An unknown field for index $index")
}
