package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow

/** The player screen's state (loading, content, error): [VideoPlayerViewModel.screenStateChannel]. */
internal val VideoPlayerViewModel.stateChannel: MutableStateFlow<PlayerScreenState> get() = screenStateChannel

/** Sets the state flow's value. */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
