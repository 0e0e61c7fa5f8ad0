package ru.valnovia.apps.viju

import java.util.Locale

/**
 * Locales that do not depend on the device's language.
 */
object Locales {

    /** The locale for values sent to the backend (the root locale). */
    @JvmField
    val DEFAULT: Locale = Locale.ROOT
}
