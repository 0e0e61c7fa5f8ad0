/*
 * Receives the billing service binder, converts it into the billing interface by reflection unless
 * CrashGuard reports a crash for BillingUtils, and publishes the result in BillingHolder.service.
 */
package ru.valnovia.apps.viju

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class BillingConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = AppContextHolder.get()
        var billingService: Any? = null
        if (!CrashGuard.isCrashing(BillingUtils::class.java)) {
            try {
                // Turns the binder into the billing service interface through reflection
                billingService = BillingUtils.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, BillingUtils::class.java)
            }
        }
        // This runs even when the conversion is skipped or throws, so a failed connection leaves
        // the holder null rather than keeping an earlier service.
        BillingHolder.service = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
