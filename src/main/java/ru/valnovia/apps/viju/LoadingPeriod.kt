package ru.valnovia.apps.viju

/** ExoPlayer's media period, which asks its callback to continue loading. */
typealias LoadingPeriod = com.google.android.exoplayer2.source.MediaPeriod
