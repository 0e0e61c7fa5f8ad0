package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

/**
 * Holds one FilterValue per content kind; typeContent picks the entry that filter and setFilter
 * use.
 */
data class UiMultipleFilter constructor(
    val typeContent: ContentKind, // текущий
    var filters: MutableMap<ContentKind, FilterValue>,
) : Parcelable {

    /**
     * Reading a missing entry stores a fresh copy of EMPTY, so later reads return that same
     * instance.
     */
    val filter: FilterValue
        get() = if (filters.containsKey(typeContent)) {
            filters[typeContent]!!
        } else {
            FilterValue.EMPTY.copy().also { filters[typeContent] = it }
        }

    /**
     * null removes the entry; the next read of filter recreates an empty one.
     */
    fun setFilter(filter: FilterValue?) {
        if (filter == null) {
            filters.remove(typeContent)
        } else {
            filters[typeContent] = filter
        }
    }

    /**
     * Layout: current kind name, entry count, then name and value per entry; CREATOR reads in this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeContent.name)
        parcel.writeInt(filters.size)

        filters.forEach {
            parcel.writeString(it.key.name)
            it.value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A copy for the given content kind with a map of filters of its own, so changing the copy's
     * filters leaves this one's as they are (copy() shares the map).
     */
    fun copyWith(typeContent: ContentKind = this.typeContent): UiMultipleFilter =
        UiMultipleFilter(typeContent, LinkedHashMap(filters))

    /**
     * The content kinds the catalog shows, under the catalog's names.
     */
    object Type {
        val MOVIES = ContentKind.MOVIE
        val SERIALS = ContentKind.SERIAL
    }

    /**
     * The same content kinds under the names the catalog title reads them by.
     */
    object TypeContent {
        val FILMS = ContentKind.MOVIE
        val SERIES = ContentKind.SERIAL
    }

    companion object {

        /**
         * copy() is shallow, so copies that keep filters share this one map.
         */
        val DEFAULT = UiMultipleFilter(
            typeContent = ContentKind.MOVIE,
            filters = LinkedHashMap()
        )

        val DEFAULT_FILTERED = DEFAULT.copy(
            filters = mutableMapOf(DEFAULT.typeContent to FilterValue.DEFAULT.copy()),
        )

        /** [filter] copied for [typeContent] ([UiMultipleFilter.copyWith]). */
        fun copyWith(filter: UiMultipleFilter, typeContent: ContentKind): UiMultipleFilter =
            filter.copyWith(typeContent)

        /** The filter the catalog filter screen starts from ([DEFAULT_FILTERED]). */
        val DEFAULT_FILTER = DEFAULT_FILTERED

        @JvmField
        val CREATOR = object : Parcelable.Creator<UiMultipleFilter> {
            override fun createFromParcel(parcel: Parcel): UiMultipleFilter {
                // valueOf throws IllegalArgumentException for an unknown name.
                val typeContent = parcel.readString()?.let(ContentKind::valueOf)!!
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val filters: MutableMap<ContentKind, FilterValue> = LinkedHashMap(size)
                repeat(size) {
                    val key = parcel.readString()?.let(ContentKind::valueOf)!!
                    val value = FilterValue.CREATOR.createFromParcel(parcel)
                    filters[key] = value
                }

                return UiMultipleFilter(
                    typeContent = typeContent,
                    filters = filters,
                )
            }

            override fun newArray(p0: Int): Array<UiMultipleFilter?> {
                return arrayOfNulls(p0)
            }
        }
    }
}
