/*
 * Decides whether purchase tracking is on. It is on only for non-TV, non-Amazon devices whose
 * cached authorization flag is true. That flag is resolved on first use from whether a Google
 * services lookup returns non-null. Any Throwable is handed to CrashGuard and yields false.
 * PURCHASE_EVENTS names the tracked purchase events.
 */
package ru.valnovia.apps.viju

internal object PurchaseTracker {
    @JvmStatic
    fun isTrackingEnabled(): Boolean {
        // When CrashGuard has this class blocked, the method returns false without running any
        // device or services checks.
        if (CrashGuard.isBlocked(PurchaseTracker::class.java)) {
            return false
        }
        return try {
            var enabled = false
            if (!AppEnvironment.isTv(AppEnvironment.getApplicationContext()) && !DeviceUtils.isAmazonDevice()) {
                val authorized = if (!CrashGuard.isBlocked(GoogleServicesUtil::class.java)) {
                    try {
                        // Resolved once and cached for later calls.
                        if (GoogleServicesUtil.trackingAuthorized == null) {
                            val context = AppEnvironment.getApplicationContext()
                            GoogleServicesUtil.trackingAuthorized = GoogleServicesUtil.lookupService(context) != null
                        }
                        GoogleServicesUtil.trackingAuthorized ?: false
                    } catch (e: Throwable) {
                        // A failure here is reported against GoogleServicesUtil, not
                        // PurchaseTracker, and counts as not authorized.
                        CrashGuard.handleThrowable(e, GoogleServicesUtil::class.java)
                        false
                    }
                } else {
                    false
                }
                if (authorized) {
                    enabled = true
                }
            }
            enabled
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, PurchaseTracker::class.java)
            false
        }
    }

    val PURCHASE_EVENTS: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe",
    )
}
