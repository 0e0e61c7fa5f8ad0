/*
 * Shows the account screen's devices cell only for a positive count, and always writes the count
 * into its label.
 */
package ru.valnovia.apps.viju

import android.view.View

class DevicesCountUpdater(private val fragment: AccountFragment) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        val devices = fragment.binding
        devices.cellDevices.visibility = if (count > 0) View.VISIBLE else View.GONE
        devices.devicesCount.text = count.toString()
    }
}
