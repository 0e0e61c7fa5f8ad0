package ru.valnovia.apps.viju

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * A row delegate that can bind the items of a list of type [T] (a delegate of a wider item type
 * also fits).
 */
typealias AdapterItemDelegate<T> = AdapterDelegate<in T>
