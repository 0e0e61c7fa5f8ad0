package ru.valnovia.apps.viju

/**
 * The genres, countries and years picked for the catalog, as the main page hands them on.
 */
typealias SelectedFilter = FilterValue

/**
 * The catalog filter the main page's view opens the catalog with (ContentView2.showDialog).
 */
typealias DialogData = FilterValue
