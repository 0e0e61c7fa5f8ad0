/*
 * Supplies subscription texts for the success, cannot-connect and something-wrong messages that
 * its base strings fragment requests.
 */
package ru.valnovia.apps.viju

class SubscriptionMessages : BaseStringsFragment() {

    override fun okMessage(): String {
        return getString(R.string.subscription__ok)
    }

    override fun cantConnectMessage(): String {
        return getString(R.string.subscription__error_cant_connect)
    }

    override fun somethingWrongMessage(): String {
        return getString(R.string.subscription__error_something_wrong)
    }
}
