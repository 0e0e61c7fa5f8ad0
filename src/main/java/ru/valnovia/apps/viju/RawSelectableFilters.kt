/*
 * Parcelable set of filter options (genres, years and countries), each empty by default; its
 * toString labels it AllRawSelectableFilters.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RawSelectableFilters(
    val genres: List<GenreDto> = emptyList(),
    val years: List<Int> = emptyList(),
    val countries: List<CountryDto> = emptyList()
) : Parcelable {
    override fun toString(): String =
        "AllRawSelectableFilters(genres=$genres, years=$years, countries=$countries)"
}
