package ru.valnovia.apps.viju

/**
 * A presenter of a video list, as ScreenPresenter2 is typed.
 */
interface VideoListPresenter
