package ru.valnovia.apps.viju

/**
 * Each choice is a singleton, so compare with == or is.
 */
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
}
