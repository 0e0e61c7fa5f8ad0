package ru.valnovia.apps.viju

/**
 * An entry of a selectable filter list (a header or a selectable value) under the name its row
 * delegate takes.
 */
typealias FilterItem = FilterEntry
