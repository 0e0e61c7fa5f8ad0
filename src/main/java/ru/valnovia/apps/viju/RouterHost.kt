package ru.valnovia.apps.viju

/**
 * Registry key of the root activity's component.
 */
typealias RouterHost = RootComponent
