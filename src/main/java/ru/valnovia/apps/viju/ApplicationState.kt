package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.utils.firebasemessaging.di.FirebaseMessagingHandlerComponent

/**
 * Registry key of the push messaging service component.
 */
typealias ApplicationState = FirebaseMessagingHandlerComponent
