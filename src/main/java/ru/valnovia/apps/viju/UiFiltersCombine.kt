/*
 * Genre and country filter lists; no-argument construction leaves both empty.
 */
package ru.valnovia.apps.viju

data class UiFiltersCombine(
    val genres: List<GenreModel>,
    val countries: List<CountryDto>,
) {
    constructor() : this(emptyList(), emptyList())
}
