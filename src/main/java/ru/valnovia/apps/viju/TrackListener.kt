package ru.valnovia.apps.viju

/**
 * Listener of the track list of a Kinoms tab player (KinomsTabView.setListener). No caller uses a
 * member of it, so it declares none.
 */
interface TrackListener
