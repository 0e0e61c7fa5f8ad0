package ru.valnovia.apps.viju

import kotlinx.coroutines.Dispatchers

/**
 * The main-thread dispatcher, the primary one of ThemeStyleProvider.
 */
object PrimaryOptions {
    val PRIMARY_OPTIONS: TaskDispatcher = Dispatchers.Main
}
