package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * The extra parameters of a list request (a search query, a category), passed to the list
 * screen in its arguments and handed on to the data source of its pages.
 */
interface ItemKey : Parcelable
