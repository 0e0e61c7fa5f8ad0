package ru.valnovia.apps.viju

/**
 * Common super-interface of the views the presenters drive; it declares no members of its own.
 */
interface ViewMarker
