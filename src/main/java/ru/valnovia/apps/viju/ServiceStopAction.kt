/*
 * A no-argument function object that, each time it is invoked, resets the wrapped billing object
 * through BillingApi.resetState.
 */
package ru.valnovia.apps.viju

class ServiceStopAction(
    @JvmField val wrapped: BillingApi,
) : () -> Unit {

    override fun invoke() {
        BillingApi.resetState(wrapped)
    }
}
