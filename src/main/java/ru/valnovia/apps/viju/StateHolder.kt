package ru.valnovia.apps.viju

interface StateHolder {
    val isActive: Boolean

    val snapshot: NodeList
}
