package ru.valnovia.apps.viju

/**
 * The app's settings, handed out by AppComponentProvider.
 * Its callers use no members yet.
 */
interface AppSettings
