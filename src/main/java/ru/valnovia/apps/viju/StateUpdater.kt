package ru.valnovia.apps.viju

/**
 * The update that rebuilds the chat screen's rows from its view model, as the loading toggle names
 * it.
 */
typealias StateUpdater = StateUpdateLambda
