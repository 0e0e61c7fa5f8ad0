/*
 * Holds shared lock-state and lock-result constants, exposed as static fields through JvmField,
 * plus a static factory that builds a LockState from pinCodeEnabled and a bit flag.
 */
package ru.valnovia.apps.viju

object LockStates {

    @JvmField
    val unlockFailState: BracketedString = BracketedString("UNLOCK_FAIL")

    @JvmField
    val lockedState: BracketedString = BracketedString("LOCKED")

    @JvmField
    val unlockedState: BracketedString = BracketedString("UNLOCKED")

    @JvmField
    val lockedResult = LockResult(lockedState)

    @JvmField
    val unlockedResult = LockResult(unlockedState)

    @JvmStatic
    fun createLockState(pinCodeEnabled: Boolean, flag: Int): LockState {
        var pinCodeEnabled = pinCodeEnabled
        // Bit 0 set means the default value (false) applies
        if (flag and 1 != 0) {
            pinCodeEnabled = false
        }
        return LockStateImpl(pinCodeEnabled)
    }
}
