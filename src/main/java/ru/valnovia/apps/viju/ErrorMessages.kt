/*
 * Supplies the cannot-connect-to-server error text, its title and an OK button label from string
 * resources.
 */
package ru.valnovia.apps.viju

class ErrorMessages : BaseStringsFragment() {
    override fun message(): String = getString(R.string.main__device_cannot_connect_server)
    override fun buttonText(): String = getString(R.string.main__ok)
    override fun title(): String = getString(R.string.main__error_something_wrong)
}
