package ru.valnovia.apps.viju

/**
 * Handles the contents of the tabs of a tab list screen; the screen's component supplies it
 * (ScreenDependencies2.tabContentHandler).
 */
interface TabContentHandler
