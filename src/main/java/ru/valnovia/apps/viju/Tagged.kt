package ru.valnovia.apps.viju

/**
 * A marker interface.
 */
interface Tagged
