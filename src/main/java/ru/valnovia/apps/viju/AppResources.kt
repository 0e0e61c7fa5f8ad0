package ru.valnovia.apps.viju

/**
 * The app's resources, handed out by AppComponentProvider.
 * Its callers use no members yet.
 */
interface AppResources
