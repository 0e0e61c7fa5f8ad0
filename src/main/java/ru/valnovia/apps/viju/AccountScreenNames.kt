package ru.valnovia.apps.viju

/**
 * A row of the account screen's contacts list.
 */
typealias AdapterItem = ContactUi

/**
 * A row of the devices screen's list: one signed-in device.
 */
typealias UiDevice = DeviceSession

/**
 * The devices screen, as its result listeners name it.
 */
typealias DevicesFragmentPage = DevicesFragment

/**
 * Reads the list of devices anew.
 */
internal fun DevicesViewModel.refresh() = loadSessions()
