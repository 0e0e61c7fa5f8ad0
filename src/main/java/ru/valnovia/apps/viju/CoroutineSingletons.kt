/*
 * Three internal constants that carry no state and define no behaviour.
 */
package ru.valnovia.apps.viju

internal enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
