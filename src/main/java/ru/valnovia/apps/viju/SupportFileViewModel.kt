package ru.valnovia.apps.viju

/**
 * The support file screen's view model (the Java side names it ChannelStateHolder).
 */
typealias SupportFileViewModel = ChannelStateHolder
