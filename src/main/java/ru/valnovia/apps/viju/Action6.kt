package ru.valnovia.apps.viju

/**
 * An action taking no arguments and giving back an [R].
 */
interface Action6<out R> {
    fun invoke(): R
}
