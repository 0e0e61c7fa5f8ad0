package ru.valnovia.apps.viju

/** A track's format as the player's track lists hand it over (ExoPlayer's Format, see r71). */
typealias TrackFormat = com.google.android.exoplayer2.Format
