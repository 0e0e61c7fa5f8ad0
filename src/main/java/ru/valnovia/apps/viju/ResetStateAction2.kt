/*
 * Ignores its argument and resets the fragment scroll listener position to zero.
 */
package ru.valnovia.apps.viju

class ResetStateAction2(private val fragment: KinomsTapeFragment) : (Any) -> Unit {

    override fun invoke(it: Any) {
        fragment.scrollListener?.position = 0
    }

}
