package ru.valnovia.apps.viju

/** ExoPlayer's analytics collector (it records EVENT_PLAYER_RELEASED, 1028, on release). */
typealias PlaybackEventCollector = com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
