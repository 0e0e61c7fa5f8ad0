package ru.valnovia.apps.viju

/**
 * The arguments a screen builds its component with.
 */
typealias ComponentParams = ScopeArguments
