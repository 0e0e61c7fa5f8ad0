/*
 * A fast-filter choice that can be put in a Bundle through @Parcelize: id, title, type and checked
 * state.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiFastFilter(
    val id: String,
    val title: String,
    val type: FilterType,
    val isChecked: Boolean
) : Parcelable
