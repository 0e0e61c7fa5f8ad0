package ru.valnovia.apps.viju

/**
 * The kinoms tape's moments (all moments or a collection's) as a playlist titled with the tape's
 * title: PlaylistFlow under the names KinomsTapeViewModel builds it by.
 */
typealias MomentsPlaylistFlow = PlaylistFlow

typealias CollectionPlaylistFlow = PlaylistFlow
