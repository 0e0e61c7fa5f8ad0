package ru.valnovia.apps.viju

/**
 * The type of AppUtils' globalInstance, an object assigned once and typed no further (nothing in
 * the app reads it).
 */
typealias GlobalObject = Any
