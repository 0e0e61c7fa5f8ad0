package com.google.android.exoplayer2.ui

/** The obfuscated name of ExoPlayer's time bar (its posted Runnable stops scrubbing). */
typealias b = DefaultTimeBar
