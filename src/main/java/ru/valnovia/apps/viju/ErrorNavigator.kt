package ru.valnovia.apps.viju

/**
 * Where the error screen's view model navigates from.
 */
interface ErrorNavigator
