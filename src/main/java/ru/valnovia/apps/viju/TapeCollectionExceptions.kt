package ru.valnovia.apps.viju

/**
 * Adding a tape moment to the user's collection failed ([cause] tells why).
 */
class AddToCollectionException(cause: Throwable? = null) : Exception("Failed to add video moment to my collection", cause)

/**
 * Removing a tape moment from the user's collection failed ([cause] tells why).
 */
class RemoveFromCollectionException(cause: Throwable? = null) : Exception("Failed to remove video moment from my collection", cause)
