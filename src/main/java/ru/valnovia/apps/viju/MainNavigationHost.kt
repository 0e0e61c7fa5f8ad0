package ru.valnovia.apps.viju

import androidx.navigation.NavController

/**
 * The screen that hosts the main navigation graph, whose controller NavigateLoadingAction moves to
 * the loading page.
 */
interface MainNavigationHost {
    val navController: NavController
}
