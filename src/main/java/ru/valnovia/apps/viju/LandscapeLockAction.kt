/*
 * A callback that marks the tape fragment as locked in landscape.
 */
package ru.valnovia.apps.viju

class LandscapeLockAction(private val fragment: KinomsTapeFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.isLandscapeLocked = true
    }
}
