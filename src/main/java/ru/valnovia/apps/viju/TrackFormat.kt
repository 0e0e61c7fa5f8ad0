package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format

/** A track's format as the player's track lists hand it over (ExoPlayer's Format, see Format). */
typealias TrackFormat = com.google.android.exoplayer2.Format
