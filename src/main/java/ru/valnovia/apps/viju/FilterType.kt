/*
 * Lists the three kinds of filter on offer: genre, year and country.
 */
package ru.valnovia.apps.viju

enum class FilterType {
    GENRE,
    YEAR,
    COUNTRY
}
