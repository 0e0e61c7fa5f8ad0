package ru.valnovia.apps.viju

/**
 * Adds [list] to the adapter's items (after the ones it has, unless [clearPrevious]), whatever
 * the adapter's item type is declared as: the list comes from the same screen's flow as the
 * adapter's other items.
 */
@Suppress("UNCHECKED_CAST")
internal fun AdapterDelegatesAdapter<*>.addAll(list: List<*>, clearPrevious: Boolean) {
    (this as AdapterDelegatesAdapter<Any?>).addItems(list as List<Any?>, clearPrevious)
}
