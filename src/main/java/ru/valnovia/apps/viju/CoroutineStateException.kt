package ru.valnovia.apps.viju

/**
 * Thrown when moments could not be stored in the collection's database.
 */
class CoroutineStateException : Exception("Failed to add video moment")
