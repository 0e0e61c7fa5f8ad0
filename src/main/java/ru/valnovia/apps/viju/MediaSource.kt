package ru.valnovia.apps.viju

/**
 * Registry key of the playlist page component.
 */
typealias MediaSource = PlaylistPageComponent
