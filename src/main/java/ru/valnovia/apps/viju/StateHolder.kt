@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package ru.valnovia.apps.viju

import kotlinx.coroutines.NodeList

interface StateHolder {
    val isActive: Boolean

    val snapshot: NodeList?
}
