package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.ListSerializer

/**
 * Serializer of a list whose items are written with [element], as a JSON array. [kind] names the
 * collection kind of the call site: 0 is a list.
 */
class ta<E>(element: vw1<E>, kind: Int) : vw1<List<E>> by vw1.of(ListSerializer(vw1.library(element)))
