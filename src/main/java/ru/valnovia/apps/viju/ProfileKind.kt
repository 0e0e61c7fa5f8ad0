package ru.valnovia.apps.viju

/**
 * The kind of a profile (ProfileBase), as the backend names it.
 */
class ProfileKind(val value: String)
