package ru.valnovia.apps.viju

/**
 * A marker interface.
 */
internal interface Tagged
