package ru.valnovia.apps.viju

/** ExoPlayer's DRM session, released with an optional event dispatcher. */
typealias ManagedSession = com.google.android.exoplayer2.drm.DrmSession
