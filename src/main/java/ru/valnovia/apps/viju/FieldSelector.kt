/*
 * Holds a top-level lambda that takes a SelectableFilterItem and returns its name.
 */
package ru.valnovia.apps.viju

val FieldSelector = { item: SelectableFilterItem -> item.name }
