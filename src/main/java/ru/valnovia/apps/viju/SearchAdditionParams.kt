/*
 * Parcelable search parameters: query text, whether it was fully typed, and an optional content
 * type.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiSearchAdditionParams(
    val searchText: String,
    val fullyTypedQuery: Boolean = false,
    val typeContent: ContentType? = null,
) : ItemKey, Parcelable
