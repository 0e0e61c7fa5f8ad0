/*
 * Sealed set of nine singleton choices, each mapped to one kotlinx.serialization primitive kind.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.PrimitiveKind

sealed class Event2 : NamedType() {
    object ChoiceA : Event2()
    object ChoiceB : Event2()
    object ChoiceC : Event2()
    object ChoiceH : Event2()
    object ChoiceF : Event2()
    object ChoiceG : Event2()
    object ChoiceE : Event2()
    object ChoiceD : Event2()
    object ChoiceI : Event2()

    /**
     * The library's kind of the same primitive (the choices follow its kinds' names in order).
     */
    val primitiveKind: PrimitiveKind
        get() = when (this) {
            // The when is exhaustive over the sealed objects, so a new choice fails to compile
            // until it gets a kind. The mapping follows the letters, not the declaration order;
            // for example ChoiceH, declared fourth, maps to SHORT.
            ChoiceA -> PrimitiveKind.BOOLEAN
            ChoiceB -> PrimitiveKind.BYTE
            ChoiceC -> PrimitiveKind.CHAR
            ChoiceD -> PrimitiveKind.DOUBLE
            ChoiceE -> PrimitiveKind.FLOAT
            ChoiceF -> PrimitiveKind.INT
            ChoiceG -> PrimitiveKind.LONG
            ChoiceH -> PrimitiveKind.SHORT
            ChoiceI -> PrimitiveKind.STRING
        }
}
