package ru.valnovia.apps.viju

/**
 * A country offered on the catalog filter screen (passed under "countries_key"): code and title,
 * as the filter view model takes them.
 */
typealias UiCountryItem = CodeTitle
