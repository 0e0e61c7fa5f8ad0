package ru.valnovia.apps.viju

/**
 * The app's user manager, handed out by AppComponentProvider.
 * Its callers use no members yet.
 */
interface UserManager
