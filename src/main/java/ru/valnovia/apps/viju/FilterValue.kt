package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Catalog filter of one content kind: the selected genres, countries and years. Empty lists
 * narrow nothing.
 */
data class FilterValue(
    val genres: List<GenreModel> = emptyList(),
    val countries: List<CodeTitle> = emptyList(),
    val years: List<Int> = emptyList(),
) : Parcelable {

    /** Nothing selected: no genre, country or year. */
    val isEmpty: Boolean
        get() = genres.isEmpty() && countries.isEmpty() && years.isEmpty()

    override fun describeContents(): Int = 0

    /**
     * Layout: genre count and genres, country count and countries, then the years as an int
     * array; CREATOR reads in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(genres.size)
        genres.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(countries.size)
        countries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeIntArray(years.toIntArray())
    }

    companion object {

        /** Filter with nothing selected. */
        val EMPTY = FilterValue()

        /** Filter a catalog starts with: nothing selected. */
        val DEFAULT = FilterValue()

        /** The filter a filtered catalog starts with: DEFAULT, selected explicitly. */
        val DEFAULT_FILTERED = DEFAULT.copy()

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterValue> {
            override fun createFromParcel(parcel: Parcel): FilterValue {
                val genres = List(parcel.readInt()) { GenreModel.CREATOR.createFromParcel(parcel) }
                val countries = List(parcel.readInt()) { CodeTitle.CREATOR.createFromParcel(parcel) }
                val years = parcel.createIntArray()?.toList() ?: emptyList()
                return FilterValue(genres, countries, years)
            }

            override fun newArray(size: Int): Array<FilterValue?> = arrayOfNulls(size)
        }
    }
}
