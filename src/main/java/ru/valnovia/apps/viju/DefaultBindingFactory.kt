package ru.valnovia.apps.viju

/** The click action of rows whose click does nothing. */
typealias DefaultBindingFactory = DefaultBindingOptions
