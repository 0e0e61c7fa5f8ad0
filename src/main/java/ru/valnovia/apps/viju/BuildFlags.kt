package ru.valnovia.apps.viju

import io.branch.referral.Branch

/**
 * Logging switch of the deep-link (Branch) SDK.
 */
object BuildFlags {
    /**
     * Setting it turns the SDK's logging on or off.
     */
    var enabled: Boolean = false
        set(value) {
            field = value
            if (value) Branch.enableLogging() else Branch.disableLogging()
        }
}
