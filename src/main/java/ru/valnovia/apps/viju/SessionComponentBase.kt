package ru.valnovia.apps.viju

/**
 * The session-scoped part of the devices screen's component (ScopedProvider.scope): the devices
 * (sessions) screen's view model.
 */
internal typealias SessionComponentBase = DevicesViewModel

/**
 * DevicesFragment hands the component's view model to its ViewModelFactory under this name.
 */
internal val ScopedProvider.viewModelOwner: DevicesViewModel get() = scope
