package ru.valnovia.apps.viju

/**
 * Marker for the state objects of the coroutine copies (ActiveState).
 */
interface KotlinX
