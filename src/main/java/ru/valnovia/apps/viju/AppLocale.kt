package ru.valnovia.apps.viju

import java.util.Locale

/**
 * The locale text comparisons of the app use: the device's current default locale.
 */
object AppLocale {
    val locale: Locale
        get() = Locale.getDefault()
}
