package ru.valnovia.apps.viju

import androidx.activity.result.ActivityResultLauncher

/**
 * A launcher registered for an activity result.
 */
typealias ResultLauncher<I> = ActivityResultLauncher<I>

/**
 * Drops the registration: the launcher delivers no result after this.
 */
fun ActivityResultLauncher<*>.cancel() = unregister()
