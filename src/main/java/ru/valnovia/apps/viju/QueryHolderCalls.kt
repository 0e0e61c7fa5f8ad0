package ru.valnovia.apps.viju

/**
 * The user-id holder (QueryHolder) under the name AuthRepositoryImpl3 calls: the id it is given
 * reaches the listeners, such as the analytics tracker.
 */
fun QueryHolder.setUserId(userId: String) = setQuery(userId)
