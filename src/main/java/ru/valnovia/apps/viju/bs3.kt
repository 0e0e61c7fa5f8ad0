package ru.valnovia.apps.viju

/** See [Serializable]: a model class with a hand-written serializer(). */
typealias bs3 = Serializable
