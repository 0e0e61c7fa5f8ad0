package ru.valnovia.apps.viju

/**
 * The support chat's connection state as its action listener (PlayerEventListener.onDataLoaded)
 * and ResultSubscriber.subscribeToVoid hand it on.
 */
typealias LoadError = ConnectionState
