package ru.valnovia.apps.viju

/**
 * A node of a doubly linked list; a node that is in no list links to itself.
 */
open class ListNode {
    private var next: ListNode = this
    private var prev: ListNode = this

    open val isElement: Boolean
        get() = true

    /**
     * Unlinks this node from its list; false when it was in none.
     */
    open fun remove(): Boolean {
        if (next === this) return false
        prev.next = next
        next.prev = prev
        next = this
        prev = this
        return true
    }
}
