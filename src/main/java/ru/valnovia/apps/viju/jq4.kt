package ru.valnovia.apps.viju

/** Thrown by a serializer for an element index its class does not have. */
typealias jq4 = UnknownFieldException
