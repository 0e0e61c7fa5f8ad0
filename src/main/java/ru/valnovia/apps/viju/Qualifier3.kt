package ru.valnovia.apps.viju

/**
 * Marker type of an overload: a constructor taking it differs from its twin only by this
 * parameter, which callers pass as null and which is never read.
 */
class Qualifier3
