/*
 * Sentinel head of a node list: it is not an element and remove() always throws.
 */
package ru.valnovia.apps.viju

open class HeadNode : ListNode() {
    override fun remove(): Boolean = error("head cannot be removed")
    override val isElement: Boolean
        get() = false
}
