/*
 * Component interface that supplies a FilterViewModel2 and declares an empty nested Listener.
 */
package ru.valnovia.apps.viju

interface ItemSource2: AppComponentBase {
    fun getFlow(): FilterViewModel2

    interface Listener
}
