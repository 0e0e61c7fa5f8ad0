package ru.valnovia.apps.viju

class EmptyState(@JvmField val active: Boolean) : StateHolder {

    override val isActive: Boolean
        get() = active

    /**
     * Holds no nodes, so the snapshot is always null.
     */
    override fun getSnapshot(): NodeList? {
        return null
    }

    override fun toString(): String {
        return "Empty{${if (active) "Active" else "New"}}"
    }
}
