package ru.valnovia.apps.viju

import kotlinx.coroutines.NodeList

/**
 * Exposes whether the holder is active and an optional `NodeList` snapshot.
 */
interface StateHolder {
    val isActive: Boolean

    val snapshot: NodeList?
}
