package ru.valnovia.apps.viju

/**
 * The player's switch that keeps it from loading anything: the mock-build check that
 * ComponentProvider hands to ExoPlayerDelegate.
 */
typealias NetworkMonitor = ConditionCheck

/**
 * True when playback must not load anything now.
 */
fun ConditionCheck.isPlaybackBlocked(): Boolean = check()
