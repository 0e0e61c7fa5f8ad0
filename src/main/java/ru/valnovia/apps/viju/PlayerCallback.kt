package ru.valnovia.apps.viju

/** An observer of the player's progress (ExoPlayerDelegate.addObserver). */
typealias PlayerCallback = PlaybackListener
