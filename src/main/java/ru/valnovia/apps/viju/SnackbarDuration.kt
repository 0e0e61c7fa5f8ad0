/*
 * Enumerates the three lengths of time a snackbar can be shown for.
 */
package ru.valnovia.apps.viju

enum class SnackbarDuration {

    INDEFINITE,
    SHORT,
    LONG,
}
