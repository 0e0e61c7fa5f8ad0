package ru.valnovia.apps.viju

/**
 * Type code of a router store; ProductXApplication reads it before it creates a new store.
 */
val VideoListView.Companion.TYPE: Int
    get() = VideoListView.defaultCode
