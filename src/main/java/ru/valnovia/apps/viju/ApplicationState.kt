package ru.valnovia.apps.viju

/**
 * Registry key of the push messaging service component.
 */
typealias ApplicationState = FirebaseMessagingHandlerComponent
