/*
 * Supplies the four error and button texts that BaseStringsFragment asks for, each one resolved
 * through getString from a bonus string resource.
 */
package ru.valnovia.apps.viju

class BonusErrorStrings : BaseStringsFragment() {

    override fun getDeviceConnectErrorMessage(): String {
        return getString(R.string.bonus__device_cannot_connect_server)
    }

    override fun getRetryLabel(): String {
        return getString(R.string.bonus__retry)
    }

    override fun getBackLabel(): String {
        return getString(R.string.bonus__back)
    }

    override fun getGenericErrorMessage(): String {
        return getString(R.string.bonus__error_something_wrong)
    }
}
