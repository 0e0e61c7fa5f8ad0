/*
 * When a device is picked, shows a DeviceActionDialog in the fragment's child fragment manager.
 */
package ru.valnovia.apps.viju

class ShowDialogAction2(private val fragment: DevicesFragment) :
    Function1<Device, Unit> {
    override fun invoke(t: Device) {
        val action = StartSessionAction(fragment, t)
        DeviceActionDialog().also {
            // The confirm action is set before show, so confirming starts a session for the picked
            // device.
            it.onConfirm = action
        }.show(fragment.childFragmentManager)
    }

}
