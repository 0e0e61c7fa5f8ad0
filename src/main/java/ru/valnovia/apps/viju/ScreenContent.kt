package ru.valnovia.apps.viju

/**
 * The content a [ScreenContract] supplies. The program names only the type (no member of it is
 * called, and no screen looks the contract up), so it has no members.
 */
interface ScreenContent
