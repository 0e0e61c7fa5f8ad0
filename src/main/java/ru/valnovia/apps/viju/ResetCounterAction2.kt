/*
 * Zeroes the scroll listener counter, or does nothing without a listener.
 */
package ru.valnovia.apps.viju

class ResetCounterAction2(private val owner: SimilarContentFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        owner.scrollListener?.counter = 0
    }
}
