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

/**
 * Puts [list] in place of the adapter's items (a copy of it), clearing them first when
 * [clearPrevious]; the list comes from the same screen's flow as the adapter's other items.
 */
@Suppress("UNCHECKED_CAST")
internal fun AdapterDelegatesAdapter<*>.setList(list: List<*>, clearPrevious: Boolean = false) {
    (this as AdapterDelegatesAdapter<Any?>).replaceItems(list as List<Any?>, clearPrevious)
}
