/*
 * A fixed state holder that reports the flag given at construction as isActive, always returns a
 * null snapshot, and prints as Empty{Active} or Empty{New}.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.NodeList

class EmptyState(@JvmField val active: Boolean) : StateHolder {

    override val isActive: Boolean
        get() = active

    override val snapshot: NodeList? get() {
        return null
    }

    override fun toString(): String {
        return "Empty{${if (active) "Active" else "New"}}"
    }
}
