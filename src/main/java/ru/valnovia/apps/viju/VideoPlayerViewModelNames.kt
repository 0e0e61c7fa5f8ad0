package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * VideoPlayerViewModel's values under the names FullScreenVideoPlayerFragment reads them with.
 */

/** A row of the programs list (ListObserver hands whole lists to programsChannel). */
typealias BaseListItem = ListItem

/** The player menu the screen opens: its quality, audio, subtitle and speed options. */
typealias PlayerCommand = MainMenuResult

/** The screen's state (loading, playing, error). */
val VideoPlayerViewModel.state: StateFlow<PlayerScreenState>
    get() = screenStateFlow

/** True while a moment is being saved. */
val VideoPlayerViewModel.savingFlow: SharedFlow<Boolean>
    get() = momentSavingFlow

/** The popup (snackbar) to show or hide. */
val VideoPlayerViewModel.programTitleFlow: SharedFlow<PopupState>
    get() = popupFlow

/** The player menus to open. */
val VideoPlayerViewModel.events: Flow<PlayerCommand>
    get() = commandFlow

/** The program on air, for the programs text. */
val VideoPlayerViewModel.programsFlow: SharedFlow<String>
    get() = currentProgramFlow

/**
 * A menu item for [mediaTrack], checked when [isDefaultOption] (the track is the one playing).
 */
fun PlayerMenuItem(title: String, mediaTrack: MediaTrack?, isDefaultOption: Boolean): PlayerMenuItem =
    PlayerMenuItem(title = title, track = mediaTrack, checked = isDefaultOption)
