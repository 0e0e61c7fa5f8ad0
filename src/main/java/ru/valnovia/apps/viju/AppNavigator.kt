package ru.valnovia.apps.viju

/**
 * The app's navigator around a screen's router (the offer screen and AnalyticsNavigator get it).
 * Its callers use no members yet.
 */
interface AppNavigator

/**
 * Navigates through the screen's [router].
 */
class RouterAppNavigator(private val router: VideoListView) : AppNavigator
