package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The bottom-navigation shell's view model (TabFragment). The shell's state is the selected tab,
 * which the fragment keeps itself (and saves in its instance state); the view model lives as long
 * as the shell screen.
 */
class TabViewModel : ViewModel()

/**
 * The view model instance the shell's component hands out (TabComponent.playerState).
 */
typealias PlayerState = TabViewModel

/**
 * The shell's settings that outlive its view: the last dark-mode setting the MainView received,
 * handed again to a shell view that subscribes later (after its view is re-created).
 */
interface PlayerSettings {
    fun toFlow(): Flow<MainView.Event>
}

/**
 * Applies the shell's settings (the dark mode of the bottom navigation) to the tab fragment.
 */
typealias TabSettingsObserver = BottomNavEventHandler
