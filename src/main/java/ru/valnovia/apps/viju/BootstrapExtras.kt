package ru.valnovia.apps.viju

import android.content.Context
import io.branch.referral.Branch

/**
 * Extra set-up of the deep-link (Branch) SDK after its creation.
 */
object BootstrapExtras {
    /**
     * The SDK reads the pre-install attribution data of the system image itself while it is
     * created (Bootstrap.create), so nothing is left to hand over here; the SDK keeps no other
     * per-application state to attach.
     */
    @Suppress("UNUSED_PARAMETER")
    fun attach(branch: Branch, context: Context) {
    }
}
