/*
 * An open unchecked base exception for the app, with no message or cause.
 */
package ru.valnovia.apps.viju

open class ViJuException : RuntimeException()
