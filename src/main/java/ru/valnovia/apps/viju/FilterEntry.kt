package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * Entry of a selectable filter list; entries travel in bundles between the filter screens.
 */
interface FilterEntry : Parcelable
