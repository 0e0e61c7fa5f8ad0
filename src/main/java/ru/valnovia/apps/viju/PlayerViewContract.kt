package ru.valnovia.apps.viju

import androidx.lifecycle.LifecycleObserver

/**
 * A player view that follows a lifecycle: the owner adds it as an observer, and its
 * lifecycle-event methods pass pause, resume and destroy on to the player.
 */
interface PlayerViewContract : LifecycleObserver
