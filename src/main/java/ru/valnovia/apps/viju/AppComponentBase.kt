package ru.valnovia.apps.viju

/**
 * Marker interface with no members. Implementers share only this type.
 */
interface AppComponentBase
