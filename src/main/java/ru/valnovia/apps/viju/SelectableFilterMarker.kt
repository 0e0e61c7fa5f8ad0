package ru.valnovia.apps.viju

/** A filter of the catalog filter list ([UiFilter]). */
typealias SelectableFilterMarker = UiFilter
